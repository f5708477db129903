/*
 * A context element that also acts as a one-entry context. Fold applies the operation once to this
 * element, and get and minusKey react only to its own key. Plus merges another context into it
 * through the combining folder.
 */
package coroutine;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextElement implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        // Folding a single element calls the operation exactly once, with the initial value and
        // this element. For example, the string folder started on "" yields this element's
        // toString().
        return (R) operation.invoke(initial, this);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        E element = Intrinsics.areEqual(this.getKey(), key) ? ((E)this) : null;
        return element;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing its own key leaves the empty context, and any other key leaves this element
        // unchanged.
        CoroutineContext result = Intrinsics.areEqual(this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
        return result;
    }

    public CoroutineContext plus(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Adding the empty context returns this element as is. Otherwise each element that the
        // other context's fold passes in is merged onto this one, so an incoming element with the
        // same key replaces this one.
        CoroutineContext result = context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFolder.COMBINE_FOLDER);
        return result;
    }
}
