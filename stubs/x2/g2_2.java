// Stand-in for the Google Mobile Ads background initializer (library, obfuscated name), called members only.
package x2;

import android.content.Context;

public class g2_2 implements Runnable {
    final i2_2 manager;
    final Context context;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
