// Stand-in for androidx.core's platform call wrappers (library, renamed), called members only.
package compat;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public final class PlatformCompat {
    public static PendingIntent getForegroundService(Context context, Intent intent, int flags) {
        // The request code is fixed at 0 here, whereas androidx's PendingIntentCompat takes it as
        // an argument.
        return PendingIntent.getForegroundService(context, 0, intent, flags);
    }

    public static NotificationChannel createServiceChannel() {
        return new NotificationChannel("prayerServiceID", "Prayer service", NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createDhikrChannel() {
        return new NotificationChannel("myDhikr", "Dhikr", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void disableVibration(NotificationChannel channel) {
        channel.enableVibration(false);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static void disableBypassDnd(NotificationChannel channel) {
        channel.setBypassDnd(false);
    }
}
