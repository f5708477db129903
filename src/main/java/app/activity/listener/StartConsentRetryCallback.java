package app.activity.listener;

import androidx.annotation.NonNull;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;

public final class StartConsentRetryCallback implements ConsentForm.OnConsentFormDismissedListener {

    @NonNull
    public final StartActivity activity;

    public StartConsentRetryCallback(@NonNull StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormDismissed(FormError formError) {
        // This repeats the same loadConsentForm call that StartConsentListener makes after an info
        // update, with a fresh listener and callback.EmptyCallback(21).
        UserMessagingPlatform.loadConsentForm(activity, new StartConsentListener(activity),
                new callback.EmptyCallback(21));
    }
}
