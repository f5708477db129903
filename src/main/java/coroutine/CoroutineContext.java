package coroutine;

import functions.TwoArgFunction;

/**
 * Keyed elements: fold visits them, get finds one, minusKey removes one.
 */
public interface CoroutineContext {
    <R> R fold(R initial, TwoArgFunction operation);

    <E extends ContextElement> E get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);
}
