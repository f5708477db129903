package nordemex.mahammad.xxx.nordemex.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;


/**
 * Runs ReceiverWork with code 1 on a new thread; it is the target of the mute button in the service
 * notification.
 */
public class MuteReceiver extends BroadcastReceiver {

    public static final int defaultCode = 0;
    @Override
    public final void onReceive(Context context, Intent intent) {
        final PendingResult pendingResult = goAsync();
        new Thread(new ReceiverWork(this,context,pendingResult, 1)).start();
    }
}
