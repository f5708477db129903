package app.receiver;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/**
 * Removes the floating dhikr window once its show time is over; kind fixes the target's type.
 * Kind 3: PrayerWindowActivity's preview, kind 4: PrayerService's popup. A window already
 * removed (by a tap) is left alone.
 */
public final class WindowRemover implements Runnable {
    public final Object target;
    public final int kind;
    public final Object payload;

    public WindowRemover(Object target, int kind, Object payload) {
        this.target = target;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        Context context;
        switch (kind) {
            case 3:
                context = ((PrayerWindowActivity) target).getApplicationContext();
                break;
            case 4:
                context = ((PrayerService) target).getApplicationContext();
                break;
            default:
                return;
        }
        View window = (View) payload;
        if (window != null && window.getParent() != null) {
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).removeView(window);
        }
    }
}
