/*
 * Turns a finished Task into a MethodInvocation record and posts it, with batching numbers, as
 * message 18 to the ConnectionManager's handler. onComplete drops the result when the manager is
 * not available, when a root configuration exists with its i flag off, when the key has no
 * ConnectionState, or when the state's client is not a BaseGmsClient. Batch limits start at 5000
 * and 100. They are replaced by the root configuration and, for a client with its own telemetry
 * configuration, by the rule findRule picks for clientId. Timing fields are filled only when a
 * positive timeout survives those checks.
 */
package app.connection;

import android.os.Handler;
import android.os.SystemClock;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;
import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.RootTelemetryConfigManager;
import com.google.android.gms.common.internal.RootTelemetryConfiguration;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ResultReporter implements OnCompleteListener {

    public final ConnectionManager manager;
    public final int clientId;
    public final FunctionOwner key;
    /**
     * Only a value above 0 lets timing be reported; 0 or less leaves offsetMs 0, whenMs -1 and a
     * zero wall-clock time.
     */
    public final long timeoutMs;
    /**
     * Compared with SystemClock.elapsedRealtime() in onComplete, so it must come from that same
     * clock.
     */
    public final long startRealtime;

    @Override
    public final void onComplete(Task result) {
        if (!manager.isAvailable()) return;
        // A null root configuration is allowed and keeps the defaults below; only a present one
        // with i false stops the report.
        RootTelemetryConfiguration networkInfo = RootTelemetryConfigManager.a().a;
        if (networkInfo != null && !networkInfo.i) return;

        ConnectionState state = (ConnectionState) manager.states.get(key);
        if (state == null) return;
        // Only clients of type BaseGmsClient are reported; any other client drops the result.
        if (!(state.client instanceof BaseGmsClient)) return;

        boolean canReport = timeoutMs > 0;
        BaseGmsClient client = state.client;
        int batchLingerTimeMs = 5000;
        int maxBatchSize = 100;
        int maxRpcBatchSize = client.q;
        boolean hasTelemetryConfiguration = client.v != null;
        int samplingRate = 0;

        if (networkInfo != null) {
            canReport &= networkInfo.j;
            batchLingerTimeMs = networkInfo.k;
            maxBatchSize = networkInfo.l;
            samplingRate = networkInfo.h;
            // A client with its own telemetry configuration needs a matching rule unless u()
            // returns true. With no rule the result is dropped. With a rule, its j and l replace
            // the root values outright, while linger time and sampling rate stay from the root.
            if (hasTelemetryConfiguration && !client.u()) {
                ConnectionTelemetryConfiguration rule = findRule(state, client, clientId);
                if (rule == null) return;

                canReport = rule.j && timeoutMs > 0;
                maxBatchSize = rule.l;
            }
        }

        ConnectionManager carousel = manager;
        int errorCode;
        int statusCode;

        // Success reports 0/0. A canceled task reports 100. An ApiException carries its Status
        // code and its connection result's code, or -1. Any other exception is 101.
        if (result.isSuccessful()) {
            statusCode = 0;
            errorCode = 0;
        } else {
            if (!result.isCanceled()) {
                Exception ex = result.getException();
                if (ex instanceof ApiException) {
                    Status status = ((ApiException) ex).getStatus();
                    statusCode = status.i;
                    common.ConnectionOutcome connectionResult = status.l;
                    errorCode = connectionResult == null ? -1 : connectionResult.i;
                } else {
                    statusCode = 101;
                    errorCode = -1;
                }
            } else {
                statusCode = 100;
                errorCode = -1;
            }
        }

        boolean completed = false;
        long offsetMs = 0;
        // Defaults for a report without timing: no wall-clock time, offset 0, elapsed -1.
        int whenMs = -1;
        if (canReport) {
            completed = true;
            offsetMs = timeoutMs;
            // Example: startRealtime 10000 and elapsedRealtime 10350 give whenMs 350, and offsetMs
            // takes timeoutMs, say 2000. The difference is narrowed to int.
            whenMs = (int) (SystemClock.elapsedRealtime() - startRealtime);
        }

        // Fields in order: clientId, status code, error code, offset, wall-clock time only when
        // completed, two nulls, the client's q value, and elapsed time.
        MethodInvocation options = new MethodInvocation(
                clientId,
                statusCode,
                errorCode,
                offsetMs,
                completed ? System.currentTimeMillis() : 0L,
                null,
                null,
                maxRpcBatchSize,
                whenMs
        );

        Handler handler = carousel.handler;
        // The report is only queued here; the handler processes message 18 with its ReportPayload
        // later, on the handler's own thread.
        handler.sendMessage(
                handler.obtainMessage(
                        18,
                        new ReportPayload(options, samplingRate, batchLingerTimeMs, maxBatchSize)
                )
        );
    }

    public ResultReporter(ConnectionManager manager, int clientId, FunctionOwner key, long timeoutMs, long startRealtime) {
        this.manager = manager;
        this.clientId = clientId;
        this.key = key;
        this.timeoutMs = timeoutMs;
        this.startRealtime = startRealtime;
    }

    /**
     * Returns the client's own telemetry rule for the given id, or null in several cases. It is
     * null when the client has no rule or the rule's i flag is off. It is also null when the id is
     * missing from the k list, or, when k is null, present in the m list. Finally it is null when
     * the state has already reached l attempts. Example: k {3, 7}, id 7, attempts 2 and l 3 give
     * the rule; with attempts at 3 the result is null.
     */
    public static ConnectionTelemetryConfiguration findRule(ConnectionState state, BaseGmsClient client, int i) {
        n3.d0_2 telemetryConfiguration = client.v;
        ConnectionTelemetryConfiguration methodInvocation = telemetryConfiguration == null ? null : telemetryConfiguration.k;
        if (methodInvocation == null || !methodInvocation.i) return null;
        int[] includedIds = methodInvocation.k;
        if (includedIds != null) {
            boolean found = false;
            for (int v : includedIds) {
                if (v == i) {
                    found = true;
                    break;
                }
            }
            if (!found) return null;
        } else {
            int[] excludedIds = methodInvocation.m;
            if (excludedIds != null) {
                boolean found2 = false;
                for (int v2 : excludedIds) {
                    if (v2 == i) {
                        found2 = true;
                        break;
                    }
                }
                if (found2) return null;
            }
        }
        return state.attempts < methodInvocation.l ? methodInvocation : null;
    }
}
