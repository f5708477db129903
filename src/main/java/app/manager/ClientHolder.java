/*
 * Lazily creates one process-wide ApiClient on first request and returns that same instance
 * afterwards, locking on the singleton so concurrent first calls build only one.
 */
package app.manager;

import android.content.Context;

import api.ApiClient;

public final class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();

    public ApiClient client = null;

    public static ApiClient getClient(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.client == null) {
                Context applicationContext = context.getApplicationContext();

                // Prefers the application context for the long-lived client, falling back to the
                // given context when that is null.
                context = applicationContext != null ? applicationContext : context;

                INSTANCE.client = new ApiClient(context, 0);
            }

            return INSTANCE.client;
        }
    }

}
