// Stand-in for an R8-merged billing class (library, obfuscated name): log sink, receiver manager, or (result, list) pair.
package androidx.appcompat.widget;

import android.content.BroadcastReceiver;
import android.content.Context;

public class b0_2 {
    public final Object j;
    public final Object i;

    public b0_2(Object j, Object i, int kind) {
        this.j = j;
        this.i = i;
    }

    /** Billing log events (failure m, success n): not kept. */
    public void m(Object event) {
    }

    public void n(Object event) {
    }

    /** Unregisters the purchases-updated receiver. */
    public void p() {
        if (j instanceof BroadcastReceiver && i instanceof Context) {
            try {
                ((Context) i).unregisterReceiver((BroadcastReceiver) j);
            } catch (IllegalArgumentException ignored) {
                // not registered
            }
        }
    }
}
