package app.connection;

import android.content.Context;
import android.os.Handler;

import java.util.Set;

/**
 * Forwards connection events to client and results to callback. Both fields must be assigned
 * before any of these callbacks run, since nothing here sets them.
 */
public final class AuthClient extends c4.c_2 implements l3.g_2, l3.h_2 {

    public static final p3.b_2 DEFAULT_FACTORY = b4.b_2.a;
    public final Context context;
    public final Handler handler;
    public final p3.b_2 factory;
    public final n3.f_2 options;
    public final Set scopes;
    public b4.c_2 client;
    public y2.k_2 callback;

    @Override
    public final void h0(int i) {
        client.d();
    }

    @Override
    public final void j0() {
        client.a(this);
    }

    @Override
    public final void C(common.ConnectionOutcome result) {
        callback.a(result);
    }

    public AuthClient(Context context, x3.c_2 handler, n3.f_2 options) {
        this.context = context;
        this.handler = handler;
        this.options = options;
        this.scopes = options.b;
        // The factory is always DEFAULT_FACTORY; the constructor has no way to supply another.
        this.factory = DEFAULT_FACTORY;
    }
}
