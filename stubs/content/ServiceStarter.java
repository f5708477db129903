// Stand-in for androidx ContextCompat.startForegroundService (library, renamed), called members only.
package content;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class ServiceStarter {
    public static void startForegroundService(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= 26) context.startForegroundService(intent);
        else context.startService(intent);
    }
}
