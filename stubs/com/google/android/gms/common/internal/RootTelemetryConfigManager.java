// Stand-in for GMS RootTelemetryConfigManager (library), called members only.
package com.google.android.gms.common.internal;

public final class RootTelemetryConfigManager {
    private static final RootTelemetryConfigManager INSTANCE = new RootTelemetryConfigManager();
    /** The configuration, null when none was received. */
    public RootTelemetryConfiguration a;

    public static RootTelemetryConfigManager a() {
        return INSTANCE;
    }
}
