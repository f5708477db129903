// Stand-in for GMS's telemetry message payload (library): compile only.
package app.connection;

public final class ReportPayload {
    public ReportPayload(n3.k_2 invocation, int samplingRate, int batchPeriodMillis, int maxBatchSize) {
    }
}
