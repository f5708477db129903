// Stand-in for Kotlin CoroutineContext.Element (library).
package coroutine;

public interface ContextElement extends CoroutineContext {
    ContextKey getKey();
}
