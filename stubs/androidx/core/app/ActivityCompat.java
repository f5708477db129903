// Stand-in for androidx ActivityCompat (library), called members only.
package androidx.core.app;

import android.app.Activity;
import android.content.Context;

public final class ActivityCompat {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    /**
     * Unlike androidx, this stub does not reject null or empty permission names.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
