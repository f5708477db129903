// Stand-in for the Google Mobile Ads background initializer (library, obfuscated name), called members only.
package x2;

import android.content.Context;

public class g2_2 implements Runnable {
    public final i2_2 manager;
    public final Context context;
    public final int kind;

    public g2_2(i2_2 manager, Context context, int kind) {
        this.manager = manager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        manager.e(context);
    }
}
