// Stand-in for the Google Mobile Ads client logger (library), called members only.
package log;

import android.util.Log;

public class AdsLogger {
    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
