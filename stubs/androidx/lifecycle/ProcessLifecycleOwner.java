// Stand-in for androidx ProcessLifecycleOwner (library), called members only.
package androidx.lifecycle;

public class ProcessLifecycleOwner implements LifecycleOwner {
    static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();
    final Lifecycle lifecycle = new Lifecycle(this);
    int startedActivities;
    Object application;
    int known;

    public static ProcessLifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /**
     * Called by every activity's onStart/onStop: the process is started while one activity is. A new
     * Application object means a new process (as under Robolectric, one per test): the observers seen
     * by the old one and its count are dropped.
     */
    public final void activityStarted(Object application, boolean started) {
        if (application != this.application) {
            this.application = application;
            lifecycle.observers.subList(0, Math.min(known, lifecycle.observers.size())).clear();
            startedActivities = 0;
            lifecycle.started = false;
        }
        startedActivities += started ? 1 : -1;
        lifecycle.moveTo(startedActivities > 0);
        known = lifecycle.observers.size();
    }
}
