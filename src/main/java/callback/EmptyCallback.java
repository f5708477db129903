package callback;

import androidx.activity.result.ActivityResultCallback;

/**
 * The app's small callbacks, chosen by kind. 13, 14, 15 and 20 are activity-result callbacks of
 * the system permission pages (Main, PrayerWindow, Settings, Start), whose result is not used.
 * 16, 17, 19 and 21 are consent failure listeners, which the consent stand-in never calls.
 */
public final class EmptyCallback implements ActivityResultCallback {
    public final int kind;

    public EmptyCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }
}
