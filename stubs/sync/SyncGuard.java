// Stand-in for datatransport SynchronizationGuard (library): the type only.
package sync;

public interface SyncGuard {
}
