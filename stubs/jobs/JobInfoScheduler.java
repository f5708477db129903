// Stand-in for datatransport JobInfoScheduler (library): compile only.
package jobs;

import android.content.Context;

import persistence.EventStore;

public final class JobInfoScheduler implements WorkScheduler {
    public JobInfoScheduler(Context context, EventStore eventStore, SchedulerConfig config) {
    }
}
