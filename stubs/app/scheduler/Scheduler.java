// Stand-in for datatransport scheduling.Scheduler (library): the type only.
package app.scheduler;

public interface Scheduler {
}
