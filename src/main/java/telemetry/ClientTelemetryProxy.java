/*
 * Binder proxy for the client telemetry service; it passes the binder and the service's interface
 * descriptor to its base class.
 */
package telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.z9;

public final class ClientTelemetryProxy extends z9 {
    public ClientTelemetryProxy(IBinder binder) {
        super(binder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}
