/*
 * Applies the service switch after a one-second delay. Turning on stores the enabled flag, starts
 * PrayerService when allowed, and schedules the prayer and dhikr alarms through PrayerHelper with
 * times read from preferences. Turning off stops the service and cancels three alarms if the
 * stored flag still reads enabled, then stores the flag as off. The SettingsAdapter supplies both
 * the Context and the PreferenceStore.
 */
package app.prayer.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;

import app.connection.PreferenceStore;
import app.prayer.PrayerHelper;

import androidx.core.content.ContextCompat;

import nordemex.mahammad.xxx.nordemex.notification.receiver.WakeDhikrReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakePrayerReceiver;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

public final class ServiceToggleTimer extends CountDownTimer {

    public final SettingsAdapter fragment;
    public final boolean enabled;
    public final PrayerHelper alarms;

    public ServiceToggleTimer(SettingsAdapter fragment, boolean enabled, PrayerHelper alarms) {
        // Total and interval are both 1000 ms, so onFinish runs about one second after start().
        super(1000L, 1000L);
        this.fragment = fragment;
        this.enabled = enabled;
        this.alarms = alarms;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // DO NOTHING
    }

    @Override
    public final void onFinish() {
        if (this.enabled) {
            ((PreferenceStore) this.fragment.preferences).putBoolean("enabled_prayer_service_key", true);
            final int sdkVersion = Build.VERSION.SDK_INT;
            // Below API 32 the service starts unconditionally; on 32 and above it starts only when
            // allow_notification is true. For example, API 31 starts it, and API 33 with the flag
            // false does not. The alarms below are scheduled either way.
            if ((sdkVersion < 32) || ((PreferenceStore) this.fragment.preferences).getBoolean("allow_notification", false)) {
                final Context context = this.fragment.context;
                final Intent serviceIntent = new Intent(context, PrayerService.class);
                // From API 26 on, ContextCompat.startForegroundService is used, which requires the
                // service to call startForeground soon after it starts.
                if (sdkVersion >= 26) {
                    ContextCompat.startForegroundService(context, serviceIntent);
                } else {
                    context.startService(serviceIntent);
                }
            }
            // Both reminder values default to 900000 when none is stored.
            final long alarmTimeMillis = ((PreferenceStore) this.fragment.preferences).getLong("reminder_time", 900000L);
            this.alarms.schedulePrayerAlarm(this.fragment.context, alarmTimeMillis);

            final long dhikrAlarmTimeMillis = ((PreferenceStore) this.fragment.preferences).getLong("other_reminder_time", 900000L);
            this.alarms.scheduleDhikrAlarm(this.fragment.context, dhikrAlarmTimeMillis);

        } else {
            // The default here is true, so a flag that was never written still leads to the stop
            // and cancel steps.
            if ((((PreferenceStore) this.fragment.preferences).getBoolean("enabled_prayer_service_key", true))) {
                final Context context = this.fragment.context;
                final Intent serviceIntent = new Intent(context, PrayerService.class);
                try {
                    // An exception from stopService is caught, so the alarm cancels and the flag
                    // write below still run.
                    context.stopService(serviceIntent);
                } catch (Exception exception) {
                    exception.fillInStackTrace();
                }
                // A cancel only matches an alarm scheduled with the same request code, receiver
                // class and action.
                this.alarms.cancelAlarm(3321, context, WakePrayerReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_PRAYER_ALARM");
                this.alarms.cancelAlarm(3621, context, WakeDhikrReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_DHIKR_ALARM");
                this.alarms.cancelAlarm(2245, context, daily.FunctionOwner.class, null);
            }
            ((PreferenceStore) this.fragment.preferences).putBoolean("enabled_prayer_service_key", false);
        }
    }

}
