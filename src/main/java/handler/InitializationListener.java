package handler;

import android.util.Log;

/**
 * The app's listener for the end of the ads SDK initialization (MyApplication.onCreate).
 */
public final class InitializationListener {

    public final void onInitializationComplete(Object initializationStatus) {
        Log.d("APP_OPEN_AD_TAG", "Mobile ads initialized.");
    }
}
