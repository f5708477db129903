/*
 * Finishes a broadcast's work on a worker thread. The receiver passes in its PendingResult, this
 * Runnable does one of two jobs chosen by kind, and the result is finished afterwards so the
 * system can end the broadcast. Unknown kinds do no work but still finish the result.
 */
package nordemex.mahammad.xxx.nordemex.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.connection.PreferenceStore;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/**
 * Does a receiver's work off the main thread and then finishes its PendingResult. Kind 1
 * (MuteReceiver): asks the running PrayerService to toggle the mute (ACTION_MUTE_APP). Kind 2
 * (ServiceReceiver): starts PrayerService unless it was switched off.
 */
public final class ReceiverWork implements Runnable {
    public final BroadcastReceiver receiver;
    public final Context context;
    public final BroadcastReceiver.PendingResult pendingResult;
    public final int kind;

    public ReceiverWork(BroadcastReceiver receiver, Context context, BroadcastReceiver.PendingResult pendingResult, int kind) {
        this.receiver = receiver;
        this.context = context;
        this.pendingResult = pendingResult;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            switch (kind) {
                case 1: {
                    // The broadcast is limited to this app's package, so only the app's own
                    // components can receive the mute request.
                    Intent mute = new Intent("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_MUTE_APP");
                    mute.setPackage(context.getPackageName());
                    context.sendBroadcast(mute);
                    break;
                }
                case 2: {
                    // A missing key counts as enabled, so the service starts unless the preference
                    // was explicitly set to false.
                    if (!new PreferenceStore(context).getBoolean("enabled_prayer_service_key", true)) {
                        break;
                    }
                    Intent service = new Intent(context, PrayerService.class);
                    // From API 26 a background start has to use startForegroundService, and the
                    // service must then call startForeground promptly.
                    if (Build.VERSION.SDK_INT >= 26) {
                        context.startForegroundService(service);
                    } else {
                        context.startService(service);
                    }
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // This runs in finally so a thrown exception still ends the broadcast. A null result
            // is skipped.
            if (pendingResult != null) {
                pendingResult.finish();
            }
        }
    }
}
