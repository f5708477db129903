package callback;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * The app's small callbacks, chosen by kind. 13, 14, 15 and 20 are activity-result callbacks of
 * the system permission pages (Main, PrayerWindow, Settings, Start), whose result is not used.
 * 16, 17, 19 and 21 are consent failure listeners, which the consent stand-in never calls.
 */
public final class EmptyCallback implements ActivityResultCallback,
        ConsentInformation.OnConsentInfoUpdateFailureListener, UserMessagingPlatform.OnConsentFormLoadFailureListener {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
    }
}
