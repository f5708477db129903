// Stand-in for play-services GoogleApi (library), called members only.
package api;

import android.content.Context;

import com.google.android.gms.tasks.Task;

import client.TelemetryOptions;
import descriptors.ApiDescriptor;

public class ApiClient {
    public ApiClient(Context context, int kind) {
    }

    public ApiClient(Context context, ApiDescriptor api, TelemetryOptions options, ApiSettings settings) {
    }

    /** No play services here: the call is not sent. */
    public Task runCall(int method, Object call) {
        return null;
    }
}
