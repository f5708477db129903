// Stand-in for androidx LifecycleOwner (library), called members only.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
