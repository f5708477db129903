/*
 * Launches whichever activity the manifest names as launcher, lets 2.1 s of main-looper time pass,
 * and returns the class of the activity it starts next. The two tests show that the stored
 * privacy_policy_key flag chooses between StartActivity and MainActivity.
 */
package nordemex.mahammad.xxx.nordemex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher activity of the manifest hands on after its 2 s splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private String launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        // 2100 ms covers the 2 s delay with a margin; if nothing has been started by then,
        // getNextStartedActivity returns null and the test fails.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunOpensOnboarding() throws Exception {
        assertEquals("nordemex.mahammad.xxx.nordemex.application.activity.StartActivity", launch());
    }

    @Test
    public void acceptedPolicyOpensMainScreen() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("main_key", Context.MODE_PRIVATE)
                .edit().putBoolean("privacy_policy_key", true).commit();
        assertEquals("nordemex.mahammad.xxx.nordemex.application.activity.MainActivity", launch());
    }
}
