package app.activity.listener;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;

public final class StartConsentRetryCallback implements g5.a_2 {

    @NonNull
    public final StartActivity activity;

    public StartConsentRetryCallback(@NonNull StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // This repeats the same s4.a_2.o call that StartConsentListener.b() makes, with a fresh
        // listener and callback.EmptyCallback(21).
        s4.a_2.o(activity, new StartConsentListener(activity), new callback.EmptyCallback(21));
    }
}
