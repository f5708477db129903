/*
 * Waits on the splash screen for the given number of milliseconds, then opens MainActivity if the
 * privacy_policy_key preference is true, or StartActivity if it is false or unset, and finishes
 * the splash.
 */
package app.activity.listener;

import android.content.Intent;
import android.os.CountDownTimer;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.SplashActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;

public final class SplashCountDownTimer extends CountDownTimer {

    @NonNull
    public final SplashActivity activity;

    public SplashCountDownTimer(@NonNull SplashActivity activity, long time) {
        // The timer ticks once per second, but onTick is empty; only onFinish acts.
        super(time, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long p1) {
    }

    @Override
    public void onFinish() {
        Class<?> nextActivity = activity.preferences.getBoolean("privacy_policy_key", false) ?
                MainActivity.class :
                StartActivity.class;
        Intent intent = new Intent(activity, nextActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
