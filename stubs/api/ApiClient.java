// Stand-in for play-services GoogleApi (library), called members only.
package api;

import android.content.Context;

import client.TelemetryOptions;
import descriptors.ApiDescriptor;
import tasks.TaskResult;

public class ApiClient {
    public final Context context;

    public ApiClient(Context context, int kind) {
        this.context = context;
    }

    public ApiClient(Context context, ApiDescriptor api, TelemetryOptions options, ApiSettings settings) {
        this.context = context;
    }

    /** No play services here: the call is not sent. */
    public TaskResult runCall(int method, Object call) {
        return null;
    }
}
