/*
 * Routes a tap on the NordemexRememberActivity screen by a fixed action code: 0 opens the next
 * screen for the sound view's id, 1 finishes the activity, and any other value opens the next
 * screen for the time view's id.
 */
package app.activity.listener;

import android.view.View;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.NordemexRememberActivity;

public final class NordemexRememberClickListener implements View.OnClickListener {

    @NonNull
    public final NordemexRememberActivity activity;

    public final int action;

    public NordemexRememberClickListener(@NonNull NordemexRememberActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                activity.openNextScreen(activity.nextSoundView.getId());
                return;
            case 1:
                activity.finish();
                return;
            default:
                activity.openNextScreen(activity.nextTimeView.getId());
        }
    }
}
