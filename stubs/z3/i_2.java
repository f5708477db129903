// Stand-in for UMP ConsentForm (library): shows nothing and reports dismissed.
package z3;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ServiceHolder;

public final class i_2 {
    /** show(activity, dismissedListener): the consent counts as obtained, as after a real form is closed. */
    public void a(Activity activity, g5.a_2 onDismissed) {
        activity.getSharedPreferences(ServiceHolder.PREFERENCES, Activity.MODE_PRIVATE)
                .edit().putInt("consent_status", 3).apply();
        new Handler(Looper.getMainLooper()).post(onDismissed::a);
    }
}
