// Stand-in for androidx ProcessLifecycleOwner (library, obfuscated name; p = the instance, m = its lifecycle).
package androidx.lifecycle;

public class b0_2 implements LifecycleOwner {
    public static final b0_2 p = new b0_2();
    public final s_2 m = new s_2(this);
    int startedActivities;
    Object application;
    int known;

    /**
     * Called by every activity's onStart/onStop: the process is started while one activity is. A new
     * Application object means a new process (as under Robolectric, one per test): the observers seen
     * by the old one and its count are dropped.
     */
    public final void activityStarted(Object application, boolean started) {
        if (application != this.application) {
            this.application = application;
            m.observers.subList(0, Math.min(known, m.observers.size())).clear();
            startedActivities = 0;
            m.started = false;
        }
        startedActivities += started ? 1 : -1;
        m.moveTo(startedActivities > 0);
        known = m.observers.size();
    }
}
