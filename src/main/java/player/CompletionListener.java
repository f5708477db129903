/*
 * Hands a finished MediaPlayer back to PrayerService, where kind picks one of three release
 * methods and unknown kinds do nothing. The player passed to the callback is not used here; the
 * release goes entirely through the service method that kind selects.
 */
package player;

import android.media.MediaPlayer;

import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/**
 * Releases a PrayerService player once its sound has played. Kind 0: prayerPlayer,
 * 1: soundPlayer, 2: dhikrPlayer.
 */
public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PrayerService service;
    public final int kind;

    public CompletionListener(PrayerService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (kind) {
            case 0:
                service.releasePrayerPlayer();
                return;
            case 1:
                service.releaseSoundPlayer();
                return;
            case 2:
                service.releaseDhikrPlayer();
                return;
            default:
                return;
        }
    }
}
