// Stand-in for Kotlin ContinuationInterceptor (library): the type only.
package coroutine;

public interface ContextInterceptor extends ContextElement {
}
