// Stand-in for GMS's telemetry message payload (library): compile only.
package app.connection;

public final class ReportPayload {
    public ReportPayload(com.google.android.gms.common.internal.MethodInvocation invocation, int samplingRate, int batchPeriodMillis, int maxBatchSize) {
    }
}
