// Stand-in for GMS ConnectionTelemetryConfiguration (library), called members only.
package com.google.android.gms.common.internal;

public final class ConnectionTelemetryConfiguration {
    public boolean i;
    public boolean j;
    public int[] k;
    public int l;
    public int[] m;
}
