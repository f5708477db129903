// Stand-in for Kotlin CoroutineContext.Key (library).
package coroutine;

public interface ContextKey {
}
