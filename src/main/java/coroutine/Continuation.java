/*
 * Contract for resuming a suspended computation: a result is handed to resumeWith, and getContext
 * exposes the context it runs in.
 */
package coroutine;

public interface Continuation {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
