// Stand-in for UMP ConsentForm (library): shows nothing and reports dismissed.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentForm {
    /** The consent counts as obtained, as after a real form is closed. */
    public void show(Activity activity, OnConsentFormDismissedListener onDismissed) {
        activity.getSharedPreferences(ConsentInformation.PREFERENCES, Activity.MODE_PRIVATE)
                .edit().putInt("consent_status", 3).apply();
        new Handler(Looper.getMainLooper()).post(() -> onDismissed.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
