// Stand-in for GMS TelemetryLoggingOptions (library), called members only.
package client;

public final class TelemetryOptions {
    public static final TelemetryOptions DEFAULT = new TelemetryOptions();
    public String apiName;
}
