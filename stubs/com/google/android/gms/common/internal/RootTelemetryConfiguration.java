// Stand-in for GMS RootTelemetryConfiguration (library), called members only.
package com.google.android.gms.common.internal;

public final class RootTelemetryConfiguration {
    public int h;
    public boolean i;
    public boolean j;
    public int k;
    public int l;
}
