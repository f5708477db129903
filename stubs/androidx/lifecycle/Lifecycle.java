// Stand-in for androidx Lifecycle (library; with LifecycleRegistry's state keeping), called members only.
package androidx.lifecycle;

import java.util.ArrayList;

public class Lifecycle {
    final LifecycleOwner owner;
    final ArrayList<DefaultLifecycleObserver> observers = new ArrayList<>();
    boolean started;

    public Lifecycle(LifecycleOwner owner) {
        this.owner = owner;
    }

    public final void addObserver(DefaultLifecycleObserver observer) {
        observers.add(observer);
        if (started) observer.onStart(owner);
    }

    /**
     * Stopping tells observers nothing in this stub, unlike androidx, which dispatches onStop.
     */
    public final void moveTo(boolean start) {
        if (started == start) return;
        started = start;
        if (start) {
            for (DefaultLifecycleObserver observer : new ArrayList<>(observers)) observer.onStart(owner);
        }
    }
}
