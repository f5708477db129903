// Stand-in for datatransport SQLiteEventStore (library): compile only, nothing reaches it.
package persistence;

import app.scheduler.PersistTask;

import sync.SyncGuard;

public class LocalEventStore implements EventStore, SyncGuard {
    public Object runGuarded(PersistTask task) {
        return null;
    }
}
