/*
 * Holds the collaborators that DispatchTask's transport branch reads: the registry for backend
 * lookup and runner for queuing persistence. All fields are final and set only in the constructor;
 * the field named clock holds the EventStore and eventStore holds the WorkScheduler.
 */
package app.scheduler;

import backends.BackendRegistry;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import jobs.WorkScheduler;

import persistence.EventStore;

import runtime.TransportRuntime;

import sync.SyncGuard;

public final class TransportScheduler implements Scheduler {
    /**
     * A static logger named after TransportRuntime; DispatchTask logs unregistered backends and
     * scheduling errors to it.
     */
    public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final EventStore clock;
    public final WorkScheduler eventStore;
    public final SyncGuard runner;

    /**
     * In the parameter order the WorkScheduler comes before the EventStore.
     */
    public TransportScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler eventStore, EventStore clock, SyncGuard runner) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.eventStore = eventStore;
        this.clock = clock;
        this.runner = runner;
    }
}
