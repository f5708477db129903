/*
 * Minimal context contract: fold over the elements, look one up by key, or obtain a context
 * without a given key.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

public interface CoroutineContext {
    <R> R fold(R initial, Function2 operation);

    <E extends ContextElement> E get(ContextKey key);

    CoroutineContext minusKey(ContextKey key);
}
