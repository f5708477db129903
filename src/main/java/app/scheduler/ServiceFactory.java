/*
 * Builds one of two job-layer objects on each get(), choosing by kind and resolving all four
 * providers before constructing it. Kind 0 yields a JobInfoScheduler from context, event store and
 * config; any other kind yields a WorkInitializer from executor, event store, work scheduler and
 * sync guard.
 */
package app.scheduler;

import android.content.Context;

import factory.Factory;

import inject.Provider;

import java.util.concurrent.Executor;

import jobs.JobInfoScheduler;
import jobs.SchedulerConfig;
import jobs.WorkInitializer;
import jobs.WorkScheduler;

import persistence.EventStore;

import sync.SyncGuard;

import time.Clock;

public final class ServiceFactory implements Factory {
    public final int kind;
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;

    /**
     * The third argument is declared as a Factory and is stored and called like the other Provider
     * slots.
     */
    public ServiceFactory(Provider first, Provider second, Factory third, Provider fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * The constructor call runs on every invocation, so each get() returns a new object; nothing
     * is cached here.
     */
    public final Object get() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.first.get();
                EventStore eventStore = (EventStore) this.second.get();
                SchedulerConfig config = (SchedulerConfig) this.third.get();
                // The clock is still resolved, though the scheduler is built without it
                Clock clock = (Clock) this.fourth.get();
                return new JobInfoScheduler(context, eventStore, config);
            default:
                return new WorkInitializer((Executor) this.first.get(), (EventStore) this.second.get(), (WorkScheduler) this.third.get(), (SyncGuard) this.fourth.get());
        }
    }
}
