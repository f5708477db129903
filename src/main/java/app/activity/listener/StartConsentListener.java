package app.activity.listener;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;

public final class StartConsentListener
        implements g5.c_2, g5.f_2 {

    @NonNull
    public final StartActivity activity;

    public StartConsentListener(@NonNull StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull z3.i_2 form) {
        activity.consentStatus = form;
        int status = activity.consentInfo.a.b.getInt("consent_status", 0);
        // Only statuses 0 and 2 show the form here, fewer than the settings screen's 0 to 3. A
        // missing key reads as 0.
        if (status == 0 || status == 2) {
            if (activity.consentStatus != null) {
                activity.consentStatus.a(activity, new StartConsentRetryCallback(activity));
            }
        }
    }

    @Override
    public void b() {
        // A fresh listener is passed on only when consentInfo.c.b holds a non-null value.
        boolean status = activity.consentInfo.c.b.get() != null;
        if (status) {
            s4.a_2.o(activity,
                     new StartConsentListener(activity),
                     new callback.EmptyCallback(21));
        }
    }
}
