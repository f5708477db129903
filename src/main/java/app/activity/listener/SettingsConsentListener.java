/*
 * Runs the consent flow for the settings screen in two stages: when consent info updates and a
 * form is available, a form load starts with a new listener, and once loaded the form is stored on
 * the activity and shown.
 */
package app.activity.listener;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;

public final class SettingsConsentListener
        implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
                   ConsentInformation.OnConsentInfoUpdateSuccessListener {

    @NonNull
    public final SettingsActivity activity;

    public SettingsConsentListener(@NonNull SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull ConsentForm form) {
        activity.billingHelper = form;
        int status = activity.adsConfig.getConsentStatus();
        // Any status from 0 to 3 shows the form, so the settings screen offers it in cases where
        // the start screen's listener would not.
        if (status == 0 || status == 1 || status == 2 ||
            status == 3) {
            if (activity.billingHelper != null) {
                activity.billingHelper.show(activity, new SettingsConsentCallback());
            }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // A new round with a fresh listener starts only when a consent form is available.
        boolean state = activity.adsConfig.isConsentFormAvailable();
        if (state) {
            UserMessagingPlatform.loadConsentForm(activity, new SettingsConsentListener(activity),
                     new callback.EmptyCallback(17));
        }
    }
}
