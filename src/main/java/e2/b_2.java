package e2;

import android.util.Log;

import androidx.activity.result.ActivityResultCallback;

/**
 * The app's small callbacks, chosen by kind. 13, 14, 15 and 20 are activity-result callbacks of
 * settings screens, whose result is not used. 16, 17, 19 and 21 are consent failure listeners.
 */
public final class b_2 implements ActivityResultCallback {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
    }

    /** A consent update or form load failed: only logged. */
    public void onFailure(Object error) {
        Log.w("Consent", "Consent request failed: " + error);
    }
}
