// Stand-in for GMS's client-telemetry feature constants (library), called members only.
package featuresets;

import features.ApiFeature;

public final class TelemetryFeatures {
    public static final ApiFeature TELEMETRY = new ApiFeature();
    public static final ApiFeature[] ALL = {TELEMETRY};
}
