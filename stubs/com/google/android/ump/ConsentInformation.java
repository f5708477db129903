// Stand-in for UMP ConsentInformation (library), called members only.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    /** UMP's own preferences; "consent_status": 0 unknown, 1 not required, 2 required, 3 obtained. */
    static final String PREFERENCES = "ump_consent";

    final Context context;
    private final SharedPreferences preferences;
    /** Set once an info update has found a consent form available. */
    private boolean formAvailable;

    ConsentInformation(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * The update always succeeds, on the main thread, where its listeners are called: the stored
     * consent status is kept and a consent form is reported available.
     */
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            formAvailable = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public int getConsentStatus() {
        return preferences.getInt("consent_status", 0);
    }

    public boolean isConsentFormAvailable() {
        return formAvailable;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
