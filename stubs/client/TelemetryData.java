// Stand-in for GMS TelemetryData (library): the type only.
package client;

public final class TelemetryData {
}
