// Stand-in for play-services Preconditions (library), called members only.
package app.manager;

import android.os.Looper;

public class ThreadChecker {
    public static void checkMainThread(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
