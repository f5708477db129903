// Stand-in for androidx Lifecycle / LifecycleRegistry (library, obfuscated name; a = addObserver), called members only.
package androidx.lifecycle;

import java.util.ArrayList;

public class s_2 {
    final LifecycleOwner owner;
    final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    boolean started;

    public s_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    public final void a(DefaultLifecycleObserver observer) {
        observers.add(observer);
        if (started) observer.onStart(owner);
    }

    public final void moveTo(boolean start) {
        if (started == start) return;
        started = start;
        if (start) {
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStart(owner);
        }
    }
}
