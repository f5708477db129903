// Stand-in for GMS's internal Handler subclass (library): the type only.
package x3;

import android.os.Handler;
import android.os.Looper;

public class c_2 extends Handler {
    public c_2(Looper looper) {
        super(looper);
    }
}
