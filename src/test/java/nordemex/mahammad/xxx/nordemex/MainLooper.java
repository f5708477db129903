package nordemex.mahammad.xxx.nordemex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Test helper: runs what is posted to the main looper, also from the app's loader threads. */
final class MainLooper {

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles until done holds, giving the app's loader threads time to post (up to ~20 s on a slow machine). */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        idle();
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("main looper never reached the awaited state", done.getAsBoolean());
    }
}
