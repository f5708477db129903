// Stand-in for GMS GmsClient (library): the overridden members only.
package client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectionFailureListener;
import calls.ConnectionListener;

import com.google.android.gms.common.internal.ClientSettings;

import features.ApiFeature;

public abstract class ServiceClient {
    /**
     * Keeps none of its arguments, unlike GmsClient, which uses them to manage its service
     * connection.
     */
    public ServiceClient(Context context, Looper looper, int serviceId, ClientSettings settings,
            ConnectionListener connectionListener, ConnectionFailureListener failureListener) {
    }

    public abstract int getMinApkVersion();

    public abstract IInterface createServiceInterface(IBinder binder);

    public abstract ApiFeature[] getApiFeatures();

    public abstract Bundle getServiceRequestExtras();

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract boolean usesClientTelemetry();
}
