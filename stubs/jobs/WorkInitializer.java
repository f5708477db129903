// Stand-in for datatransport WorkInitializer (library): compile only.
package jobs;

import java.util.concurrent.Executor;

import persistence.EventStore;

import sync.SyncGuard;

public final class WorkInitializer {
    public WorkInitializer(Executor executor, EventStore eventStore, WorkScheduler scheduler, SyncGuard guard) {
    }
}
