// Stand-in for Kotlin CombinedContext (library): an element in front of the rest of a context.
package coroutine;

import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext {
    public final ContextElement element;
    public final CoroutineContext left;

    public CombinedContext(ContextElement element, CoroutineContext left) {
        this.element = element;
        this.left = left;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return (R) operation.invoke(left.fold(initial, operation), element);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        E found = element.get(key);
        return found != null ? found : left.get(key);
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        if (element.get(key) != null) return left;
        CoroutineContext rest = left.minusKey(key);
        return rest == left ? this : rest == EmptyCoroutineContext.INSTANCE ? element : new CombinedContext(element, rest);
    }
}
