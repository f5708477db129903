package coroutine;

import androidx.lifecycle.e0_2;

import functions.OneArgFunction;

import intrinsics.Checks;

public abstract class AbstractContextKey implements ContextKey {
    public final OneArgFunction guard;
    public final ContextKey baseKey;

    public AbstractContextKey(ContextKey baseKey, e0_2 guard) {
        Checks.paramNotNull(baseKey, "baseKey");
        this.guard = guard;
        // Chained keys all point to the topmost base key
        ContextKey topKey = baseKey instanceof AbstractContextKey ? ((AbstractContextKey) baseKey).baseKey : baseKey;
        // Every stored baseKey is already resolved, so one step suffices and baseKey is never an
        // AbstractContextKey.
        this.baseKey = topKey;
    }
}
