// Stand-in for datatransport WorkScheduler (library): the type only.
package jobs;

public interface WorkScheduler {
}
