package app.activity.listener;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;

public final class SettingsConsentListener
        implements g5.c_2, g5.f_2 {

    @NonNull
    public final SettingsActivity activity;

    public SettingsConsentListener(@NonNull SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull z3.i_2 form) {
        activity.billingHelper = form;
        int status = activity.adsConfig.a.b.getInt("consent_status", 0);
        // The form is shown for stored consent_status values 0 through 3. Other values only keep
        // the reference, and a missing key reads as 0.
        if (status == 0 || status == 1 || status == 2 ||
            status == 3) {
            if (activity.billingHelper != null) {
                activity.billingHelper.a(activity, new SettingsConsentCallback());
            }
        }
    }

    @Override
    public void b() {
        // A new round with a fresh listener starts only when adsConfig.c.b holds a non-null value.
        boolean state = activity.adsConfig.c.b.get() != null;
        if (state) {
            s4.a_2.o(activity, new SettingsConsentListener(activity),
                     new callback.EmptyCallback(17));
        }
    }
}
