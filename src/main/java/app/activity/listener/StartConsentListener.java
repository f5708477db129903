/*
 * Runs the consent flow for the start screen: when consent info updates and a form is available, a
 * form load begins; the loaded form is stored on the activity and shown for status 0 or 2, and its
 * dismissal, through StartConsentRetryCallback, loads it again.
 */
package app.activity.listener;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;

public final class StartConsentListener
        implements UserMessagingPlatform.OnConsentFormLoadSuccessListener,
                   ConsentInformation.OnConsentInfoUpdateSuccessListener {

    @NonNull
    public final StartActivity activity;

    public StartConsentListener(@NonNull StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(@NonNull ConsentForm form) {
        activity.consentStatus = form;
        int status = activity.consentInfo.getConsentStatus();
        // Only statuses 0 and 2 show the form; 1, 3 or any other value leave it stored but
        // unshown.
        if (status == 0 || status == 2) {
            if (activity.consentStatus != null) {
                activity.consentStatus.show(activity, new StartConsentRetryCallback(activity));
            }
        }
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // A fresh listener is passed on only when a consent form is available.
        boolean status = activity.consentInfo.isConsentFormAvailable();
        if (status) {
            UserMessagingPlatform.loadConsentForm(activity,
                     new StartConsentListener(activity),
                     new callback.EmptyCallback(21));
        }
    }
}
