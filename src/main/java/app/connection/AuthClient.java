/*
 * Receives connection callbacks for a Google API client and relays them: a suspension calls d on
 * client, a connection passes this object to client's a, and a failure hands the ConnectionOutcome
 * to callback. The constructor copies scopes from options and fixes factory to DEFAULT_FACTORY.
 * client and callback are not set here, so they must be assigned before any callback arrives.
 */
package app.connection;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import java.util.Set;

public final class AuthClient extends c4.c_2 implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    public static final p3.b_2 DEFAULT_FACTORY = b4.b_2.a;
    public final Context context;
    public final Handler handler;
    public final p3.b_2 factory;
    public final ClientSettings options;
    public final Set scopes;
    public b4.c_2 client;
    public y2.k_2 callback;

    @Override
    public final void onConnectionSuspended(int i) {
        client.d();
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        client.a(this);
    }

    @Override
    public final void onConnectionFailed(common.ConnectionOutcome result) {
        callback.a(result);
    }

    public AuthClient(Context context, x3.c_2 handler, ClientSettings options) {
        this.context = context;
        this.handler = handler;
        this.options = options;
        this.scopes = options.b;
        this.factory = DEFAULT_FACTORY;
    }
}
