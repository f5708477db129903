// Stand-in for datatransport DefaultScheduler's persist step (library): compile only, nothing runs it.
package app.scheduler;

import runtime.Event;
import runtime.TransportContext;

public final class PersistTask {
    public PersistTask(TransportScheduler scheduler, TransportContext context, Event event, int kind) {
    }
}
