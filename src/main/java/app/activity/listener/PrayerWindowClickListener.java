/*
 * Handles taps on the prayer window screen: code 0 sends the user to the system page for drawing
 * over other apps when that permission is missing, code 1 only closes the permission prompt, and
 * any other code finishes the activity.
 */
package app.activity.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;

public final class PrayerWindowClickListener implements View.OnClickListener {

    public final int action;

    @NonNull
    public final PrayerWindowActivity activity;

    public PrayerWindowClickListener(@NonNull PrayerWindowActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                if (!Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                               Uri.parse("package:" + activity.getPackageName()));
                    // The result comes back through the activity's permissionLauncher, which must
                    // be registered before this tap.
                    activity.permissionLauncher.launch(intent);
                }
                // The prompt closes even when the permission already existed and nothing was
                // launched.
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                return;
            case 1:
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                return;
            default:
                activity.finish();
        }
    }
}
