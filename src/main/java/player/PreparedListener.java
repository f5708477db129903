package player;

import android.media.MediaPlayer;

import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/**
 * Starts a prepared PrayerService player at the stored volume (volume_level, "0" when muted).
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
    }
}
