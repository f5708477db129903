package player;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.VibrationEffect;
import android.os.Vibrator;

import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/**
 * Starts a prepared PrayerService player at the stored volume (volume_level, "0" when muted),
 * vibrating with the reminder players while vibration_enabled is on.
 * Kind 0: prayerPlayer, 1: soundPlayer, 2: dhikrPlayer.
 */
public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PrayerService service;
    public final int kind;

    public PreparedListener(PrayerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        float volume = service.getVolumeScale();
        player.setVolume(volume, volume);
        player.start();
        // Reminder sounds (not the phone-event sound) also vibrate briefly while Vibrate is on.
        if (kind != 1 && service.preferences.getBoolean("vibration_enabled", false)) {
            ((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(VibrationEffect.createOneShot(300L, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
