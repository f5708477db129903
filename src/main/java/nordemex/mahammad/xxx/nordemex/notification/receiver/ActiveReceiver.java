/*
 * Moves each broadcast off the main thread: goAsync keeps it pending after onReceive returns, and
 * DispatchTask runs on a new thread with code 1.
 */
package nordemex.mahammad.xxx.nordemex.notification.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.scheduler.DispatchTask;

public class ActiveReceiver extends BroadcastReceiver {
   public static final int defaultCode = 0;

    @Override
    public final void onReceive(Context context, Intent intent) {
        final PendingResult pendingResult = goAsync();
        new Thread(new DispatchTask(this,context,intent,pendingResult, 1)).start();
    }
}
