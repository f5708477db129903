/*
 * Ignores the dismissal of a consent form, whatever FormError it carries.
 */
package app.activity.listener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class SettingsConsentCallback implements ConsentForm.OnConsentFormDismissedListener {

    @Override
    public void onConsentFormDismissed(FormError formError) {

    }
}
