// Stand-in for UMP ConsentInformation (library), called members only.
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.atomic.AtomicReference;

import request.ConsentRequester;

public final class ServiceHolder {
    /** UMP's own preferences; "consent_status": 0 unknown, 1 not required, 2 required, 3 obtained. */
    public static final String PREFERENCES = "ump_consent";

    public final Slot<SharedPreferences> a;
    /** Holds a value once an info update has found a consent form available. */
    public final Slot<AtomicReference<Object>> c;
    public final ConsentRequester requester;

    public ServiceHolder(Context context) {
        a = new Slot<>(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
        c = new Slot<>(new AtomicReference<>());
        requester = new ConsentRequester(this);
    }

    public static final class Slot<T> {
        public final T b;

        Slot(T b) {
            this.b = b;
        }
    }
}
