/*
 * A key that keeps a guard function and a base key, so keys built on another key can share its
 * base.
 */
package coroutine;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractContextKey implements ContextKey {
    public final Function1 guard;
    public final ContextKey baseKey;

    public AbstractContextKey(ContextKey baseKey, Function1 guard) {
        Intrinsics.checkNotNullParameter(baseKey, "baseKey");
        // The guard is stored as given and is not null-checked; only the base key is.
        this.guard = guard;
        // Chained keys all point to the topmost base key
        ContextKey topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).baseKey : baseKey;
        this.baseKey = topKey;
    }
}
