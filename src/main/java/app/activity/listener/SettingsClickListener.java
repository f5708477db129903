/*
 * Handles taps on the settings screen by a fixed action code: 0 closes the info dialog, 1 records
 * that overlay use is wanted and, when that permission is missing, opens the system page to grant
 * it, 2 records that it is not wanted, and any other code finishes the activity.
 */
package app.activity.listener;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;

public final class SettingsClickListener implements View.OnClickListener {

    @NonNull
    public final SettingsActivity activity;

    public final int action;

    public SettingsClickListener(@NonNull SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                if (activity.infoDialog != null) {
                    activity.infoDialog.dismiss();
                }
                return;
            case 1:
                // The preference becomes true before the permission is known, so it records the
                // choice, not the grant; a user who backs out of the system page still leaves it
                // true.
                activity.prefs.putBoolean("is_system_alert_window_key", true);
                if (!Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                               Uri.parse("package:" + activity.getPackageName()));
                    activity.permissionLauncher.launch(intent);
                }
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                return;
            case 2:
                activity.prefs.putBoolean("is_system_alert_window_key", false);
                if (activity.permissionDialog != null) {
                    activity.permissionDialog.dismiss();
                }
                return;
            default:
                activity.finish();
        }
    }
}
