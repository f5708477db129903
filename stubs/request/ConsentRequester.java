// Stand-in for UMP's consent-info update handler (library), called members only.
package request;

import android.os.Handler;
import android.os.Looper;

import consent.ServiceHolder;

import java.util.concurrent.Executor;

public final class ConsentRequester {
    public final ServiceHolder information;
    /** Runs the update on the main thread, where its listeners are called. */
    public final Executor executor = new Handler(Looper.getMainLooper())::post;

    public ConsentRequester(ServiceHolder information) {
        this.information = information;
    }
}
