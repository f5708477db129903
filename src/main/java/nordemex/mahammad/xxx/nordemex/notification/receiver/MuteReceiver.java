package nordemex.mahammad.xxx.nordemex.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.emoji2.text.n_2;

/**
 * Runs n_2 with code 1 on a new thread; it is the target of the mute button in the service
 * notification.
 */
public class MuteReceiver extends BroadcastReceiver {

    public static final int defaultCode = 0;
    @Override
    public final void onReceive(Context context, Intent intent) {
        final PendingResult pendingResult = goAsync();
        new Thread(new n_2(this,context,pendingResult, 1)).start();
    }
}
