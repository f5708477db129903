/*
 * Service client that binds to the telemetry service. It supplies the descriptor and start action
 * used to reach the service, the features it offers, and request extras built from the stored
 * options. It also turns a returned binder into a proxy. The options given to the constructor are
 * used only to build those extras.
 */
package telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectionFailureListener;
import calls.ConnectionListener;

import client.ServiceClient;
import client.TelemetryOptions;

import com.google.android.gms.common.internal.ClientSettings;

import features.ApiFeature;

import featuresets.TelemetryFeatures;

public final class TelemetryServiceConnector extends ServiceClient {
    public final TelemetryOptions options;

    public TelemetryServiceConnector(Context context, Looper looper, ClientSettings config, TelemetryOptions options, ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
        super(context, looper, 270, config, connectionListener, failureListener);
        this.options = options;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        ClientTelemetryProxy proxy;
        // A null binder yields a null interface rather than a proxy.
        if (binder == null) {
            proxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // An in-process object of the proxy type is reused as is; otherwise the binder is
            // wrapped in a new proxy, so callers get the same interface type either way.
            proxy = localInterface instanceof ClientTelemetryProxy ? (ClientTelemetryProxy) localInterface : new ClientTelemetryProxy(binder);
        }
        return proxy;
    }

    @Override
    public final ApiFeature[] getApiFeatures() {
        return TelemetryFeatures.ALL;
    }

    @Override
    public final Bundle getServiceRequestExtras() {
        TelemetryOptions telemetryOptions = this.options;
        Bundle bundle = new Bundle();
        String apiName = telemetryOptions.apiName;
        // A bundle is always returned, but it carries the api name only when the options set one;
        // otherwise it is empty.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final String getServiceDescriptor() {
        // This is the same descriptor string that the proxy and the local-interface lookup use, so
        // changing one without the others breaks that match.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean usesClientTelemetry() {
        return true;
    }
}
