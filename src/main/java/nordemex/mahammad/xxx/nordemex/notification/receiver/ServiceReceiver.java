/*
 * Restarts the app's background work when the device finishes booting, the app is updated, or
 * PrayerService's pre-Android-12 restart alarm fires; each case runs ReceiverWork with code 2 on
 * its own thread.
 */
package nordemex.mahammad.xxx.nordemex.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


/**
 * Starts ReceiverWork with code 2 for the restart action, a package update or boot; other actions do
 * nothing.
 */
public class ServiceReceiver extends BroadcastReceiver {

   public static final int defaultCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent){
        final PendingResult pendingResult = goAsync();

        if (intent != null) {
            String action = intent.getAction();
            // A switch on a null String would throw NullPointerException, so intents without an
            // action stop here.
            if (action == null) return;

            switch (action) {
                case "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_RESTART_SERVICE":
                case Intent.ACTION_MY_PACKAGE_REPLACED:
                case Intent.ACTION_BOOT_COMPLETED:
                    new Thread(new ReceiverWork(this,context,pendingResult, 2)).start();
                    break;
            }
        }
    }
}
