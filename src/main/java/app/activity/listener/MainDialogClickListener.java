/*
 * Dialog button handler for MainActivity's permission prompts, with kind choosing the prompt. Kind
 * 0 covers exact alarms, kind 1 covers drawing over other apps, and any other kind covers
 * notifications. Each branch dismisses its dialog and, if the permission is missing, opens the
 * matching system settings screen through permissionLauncher or requests the permission directly.
 */
package app.activity.listener;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                if (activity.alarmPermissionDialog != null) {
                    activity.alarmPermissionDialog.dismiss();
                }
                // canScheduleExactAlarms and the exact-alarm settings screen exist only from API
                // 31, so on older devices the click only closes the dialog.
                if (Build.VERSION.SDK_INT >= 31) {
                    AlarmManager alarmManager = (AlarmManager) activity.getSystemService(
                            Context.ALARM_SERVICE);
                    if (!alarmManager.canScheduleExactAlarms()) {
                        // The package: URI opens this app's own entry in the system settings list.
                        Intent intent = new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                                Uri.parse("package:" + activity.getPackageName()));
                        activity.permissionLauncher.launch(intent);
                    }
                }
                return;
            case 1:
                // If overlays are already allowed, the click only closes the dialog.
                if (!Settings.canDrawOverlays(activity)) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getPackageName()));
                    activity.permissionLauncher.launch(intent);
                }
                if (activity.overlayPermissionDialog != null) {
                    activity.overlayPermissionDialog.dismiss();
                }
                return;

            default:
                boolean shouldShow = activity.shouldShowRequestPermissionRationale(
                        "112");

                // The dialog is dismissed first, whichever branch follows.
                if (activity.notificationDialog != null) activity.notificationDialog.dismiss();

                if (!shouldShow) {
                    try {
                        // POST_NOTIFICATIONS is a runtime permission only above API 32, so older
                        // versions make no request.
                        if (Build.VERSION.SDK_INT > 32) {
                            ActivityCompat.requestPermissions(
                                    activity,
                                    new String[]{"android.permission.POST_NOTIFICATIONS"},
                                    1423
                            );
                        }
                    } catch (Exception e) {
                        // A failed request is shown as a short toast instead of crashing the
                        // activity.
                        Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else activity.showAlarmDialog();
        }
    }
}
