// Stand-in for GMS ConnectionInfo (a library internal without a public name), called members only.
package n3;

import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class d0_2 {
    public ConnectionTelemetryConfiguration k;
}
