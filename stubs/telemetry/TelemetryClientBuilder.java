// Stand-in for GMS's telemetry client builder (library): compile only.
package telemetry;

public final class TelemetryClientBuilder extends p3.b_2 {
    public TelemetryClientBuilder(int kind) {
    }
}
