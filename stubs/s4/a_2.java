// Stand-in for UMP UserMessagingPlatform (library), called members only.
package s4;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    /** loadConsentForm: always loads, on the main thread. */
    public static void o(Context context, g5.c_2 onLoaded, callback.EmptyCallback onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> onLoaded.a(new z3.i_2()));
    }
}
