/*
 * Does the dhikr alarm's work on the PrayerService reached through the target receiver. It arms
 * the next alarm before the quiet-hours check, so the chain continues even when output is
 * suppressed; then it posts a random phrase and plays a sound. other_reminder_position picks the
 * schedule: 0 or -1 returns without arming, 2 means the next full hour, and any other value adds
 * other_reminder_data milliseconds (default 300000). The new time is saved in other_reminder_time
 * before the alarm is armed.
 */
package app.receiver;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import app.connection.PreferenceStore;
import app.prayer.PrayerHelper;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;
import player.CompletionListener;
import player.PreparedListener;

/**
 * Deferred work; kind fixes the target's type. Kind 9: the dhikr wake alarm of PrayerService
 * (target: its action receiver). Like the prayer wake, it arms the next dhikr alarm from
 * other_reminder_position / other_reminder_data, then, inside the quiet-hours rule, posts a
 * random dhikr on the myDhikr channel and plays the dhikr sound.
 */
public final class DhikrWakeTask implements Runnable {
    public final int kind;
    public final Object target;

    public DhikrWakeTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9: {
                // target is a DispatchReceiver whose own target must be the PrayerService, or the
                // cast throws.
                PrayerService service = (PrayerService) ((DispatchReceiver) target).target;
                PreferenceStore prefs = service.preferences;
                int position = prefs.getInt("other_reminder_position", 0);
                if (position == 0 || position == -1) {
                    return;
                }
                long next;
                if (position == 2) {
                    Calendar hour = Calendar.getInstance();
                    // Example: 14:37 becomes 15:00:00.000; at 23:xx the hour becomes 24, which the
                    // lenient Calendar rolls to 00:00 of the next day.
                    hour.set(Calendar.HOUR_OF_DAY, hour.get(Calendar.HOUR_OF_DAY) + 1);
                    hour.set(Calendar.MINUTE, 0);
                    hour.set(Calendar.SECOND, 0);
                    hour.set(Calendar.MILLISECOND, 0);
                    next = hour.getTimeInMillis();
                } else {
                    // Example: at 10:00:00 with the default 300000 ms, the next alarm is 10:05:00.
                    next = System.currentTimeMillis() + prefs.getLong("other_reminder_data", 300000L);
                }
                prefs.putLong("other_reminder_time", next);
                PrayerHelper.scheduleDhikrAlarm(service, next);
                // Output is skipped only when stop_while_enabled is true and is_reminder_active
                // reads false; the next alarm is already armed by then.
                if (prefs.getBoolean("stop_while_enabled", false) && !prefs.getBoolean("is_reminder_active", true)) {
                    return;
                }
                String[] phrases = PrayerService.dhikrPhrases;
                service.showDhikrNotification(phrases[new Random().nextInt(phrases.length)]);
                // The old player is released before the field is overwritten, so its reference is
                // not lost while it still holds resources.
                service.releaseDhikrPlayer();
                service.dhikrPlayer = new MediaPlayer();
                service.dhikrPlayer.setAudioAttributes(service.buildAudioAttributes());
                service.dhikrPlayer.setOnPreparedListener(new PreparedListener(service, 2));
                service.dhikrPlayer.setOnCompletionListener(new CompletionListener(service, 2));
                try {
                    service.dhikrPlayer.setDataSource(service, Uri.parse(service.nextZikirSound()));
                    // Preparation is asynchronous; the listeners created with code 2 receive the
                    // prepared and the finished player. An IOException is only logged, so the
                    // notification stays posted without sound.
                    service.dhikrPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return;
            }
            default:
                return;
        }
    }
}
