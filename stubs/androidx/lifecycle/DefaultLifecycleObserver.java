// Stand-in for androidx DefaultLifecycleObserver (library), called members only.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    default void onStart(LifecycleOwner owner) {
    }
}
