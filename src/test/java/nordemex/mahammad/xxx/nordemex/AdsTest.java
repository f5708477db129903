/*
 * Tests the ads behaviour with Robolectric. The application starts the ads SDK and tracks the
 * foreground activity. The app-open manager loads an ad on the first foreground and shows it on
 * the next return. Four screens request banners only until ad_removed_key is set in main_key.
 * Assertions read the manager's and banners' fields directly.
 */
package nordemex.mahammad.xxx.nordemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.activity.listener.AppOpenFullScreenCallback;
import app.activity.listener.AppOpenManager;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import nordemex.mahammad.xxx.nordemex.application.activity.AppFeaturesActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.MyApplication;
import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.SoundActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.ZikirlerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import x2.i2_2;

/** Ads SDK start, the app-open ad on each return to the foreground, and the banners. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /** MyApplication as a new process meets the SDK (its singleton outlives one test's app in this JVM). */
    public static class FreshProcessApp extends MyApplication {
        /**
         * These lines run after the implicit super() call but before the application starts. They
         * clear c and d so that the first test's check of d reflects this app's own start-up
         * rather than state left by an earlier test.
         */
        public FreshProcessApp() {
            i2_2.c().c = false;
            i2_2.c().d = false;
        }
    }

    /**
     * Returns true when any line logged under APP_OPEN_AD_TAG has exactly this message. ShadowLog
     * captures the android.util.Log output.
     */
    private static boolean logged(String message) {
        return ShadowLog.getLogsForTag("APP_OPEN_AD_TAG").stream().anyMatch(log -> message.equals(log.msg));
    }

    @Test
    @Config(application = FreshProcessApp.class)
    public void applicationInitialisesAdsAndTracksCurrentActivity() {
        // Checks the state left by start-up: d is set, b is empty, and the initialized message was
        // logged.
        assertTrue(i2_2.c().d);
        assertTrue(i2_2.c().b.isEmpty());
        assertTrue(logged("Mobile ads initialized."));
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Activity first = Robolectric.buildActivity(AppFeaturesActivity.class).setup().get();
        // Each newly set-up activity replaces currentActivity, so the field follows the latest
        // screen.
        assertSame(first, app.currentActivity);
        Activity second = Robolectric.buildActivity(ZikirlerActivity.class).setup().get();
        assertSame(second, app.currentActivity);
    }

    @Test
    public void appOpenAdLoadsOnFirstForegroundAndShowsOnNext() {
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenAdManager;
        ActivityController<AppFeaturesActivity> screen = Robolectric.buildActivity(AppFeaturesActivity.class).setup();
        // The controller runs the main looper, so the blank ad the load posts has arrived.
        AppOpenAd ad = manager.appOpenAd;
        assertNotNull(ad);
        assertFalse(manager.isLoadingAd);
        assertTrue(manager.isAdAvailable());

        // Pausing, stopping and restarting counts as a return to the foreground, which shows the
        // loaded ad. Its full-screen callback gets installed, the manager then drops its
        // reference, and isShowingAd ends up false.
        screen.pause().stop().restart();
        assertTrue(ad.getFullScreenContentCallback() instanceof AppOpenFullScreenCallback);
        assertTrue(logged("Ad showed fullscreen content."));
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowingAd);

        // Once the ad remover is bought, a return to the foreground loads no app-open ad.
        RuntimeEnvironment.getApplication().getSharedPreferences("main_key", 0).edit().putBoolean("ad_removed_key", true).commit();
        // Resuming first gives the controller a full foreground cycle again. With the flag set, no
        // load starts and no ad is kept.
        screen.resume().pause().stop().restart();
        assertFalse(manager.isLoadingAd);
        assertNull(manager.appOpenAd);
    }

    /**
     * SCREENS and BANNERS are parallel arrays: the banner id at each index belongs to the screen
     * at the same index.
     */
    private static final Class<?>[] SCREENS = {SoundActivity.class, ZikirlerActivity.class,
            PrayerWindowActivity.class, AppFeaturesActivity.class};
    private static final int[] BANNERS = {R.id.adViewSound, R.id.adViewPrayer, R.id.adViewPrayerWindow,
            R.id.adViewFeatures};

    private static void assertBanners(boolean requested) {
        for (int i = 0; i < SCREENS.length; i++) {
            Activity screen = Robolectric.buildActivity(SCREENS[i].asSubclass(Activity.class)).setup().get();
            AdView banner = screen.findViewById(BANNERS[i]);
            // A banner counts as requested when its request field is set. The screen's simple name
            // labels any failure.
            assertEquals(SCREENS[i].getSimpleName(), requested, banner.request != null);
        }
    }

    @Test
    public void bannersAreRequestedUntilAdsAreRemoved() {
        assertBanners(true);
        RuntimeEnvironment.getApplication().getSharedPreferences("main_key", 0).edit()
                .putBoolean("ad_removed_key", true).commit();
        assertBanners(false);
    }
}
