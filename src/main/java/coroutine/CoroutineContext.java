package coroutine;

import functions.TwoArgFunction;

/**
 * Keyed elements: fold visits them, get finds one, minusKey removes one.
 */
public interface CoroutineContext {
    Object fold(Object initial, TwoArgFunction operation);

    ContextElement get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);
}
