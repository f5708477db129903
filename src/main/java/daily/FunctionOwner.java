/*
 * Broadcast receiver that starts DailyActivity from the context it receives.
 */
package daily;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import nordemex.mahammad.xxx.nordemex.application.activity.DailyActivity;

/**
 * Target of PrayerService's daily 21:30 alarm: opens the daily dhikr screen (DailyActivity).
 */
public class FunctionOwner extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intent daily = new Intent(context, DailyActivity.class);
        // NEW_TASK is required because a receiver's context is not an activity; CLEAR_TOP closes
        // any activities stacked above an existing DailyActivity in its task.
        daily.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        try {
            context.startActivity(daily);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
