// Stand-in for datatransport SchedulerConfig (library): the type only.
package jobs;

public interface SchedulerConfig {
}
