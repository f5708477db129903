package coroutine;

import functions.TwoArgFunction;

import intrinsics.Checks;

/**
 * A context that holds exactly one element: itself, under its own key.
 */
public abstract class AbstractContextElement implements ContextElement {
    private final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, TwoArgFunction operation) {
        Checks.paramNotNull(operation, "operation");
        return (R) operation.apply(initial, this);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        Checks.paramNotNull(key, "key");
        E element = Checks.areEqual(this.getKey(), key) ? ((E)this) : null;
        return element;
    }

    @Override
    public ContextKey getKey() {
        return this.key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        Checks.paramNotNull(key, "key");
        CoroutineContext result = Checks.areEqual(this.getKey(), key) ? EmptyCoroutineContext.INSTANCE : this;
        return result;
    }

    /**
     * The argument's elements are folded into this one, so on a key clash the argument's element
     * wins. Adding the empty context returns this.
     */
    public CoroutineContext plus(CoroutineContext context) {
        Checks.paramNotNull(context, "context");
        CoroutineContext result = context == EmptyCoroutineContext.INSTANCE ? this : (CoroutineContext) context.fold(this, ContextFolder.COMBINE_FOLDER);
        return result;
    }
}
