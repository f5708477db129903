/*
 * Checks the app's start path. The splash queries purchase history through the billing library
 * client, records an ad-removal purchase in the "main_key" preferences, and starts the onboarding
 * screen two seconds later. The onboarding pager gains its pages once privacy is agreed and leads
 * to MainActivity. The consent request shows its form only for the stored status that asks for it.
 * Splash tests register a billing service so the client can bind, and queue purchase records in
 * z_2.history, which is emptied after each test.
 */
package nordemex.mahammad.xxx.nordemex;

import static nordemex.mahammad.xxx.nordemex.MainLooper.idle;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.play_billing.z_2;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import nordemex.mahammad.xxx.nordemex.application.activity.SplashActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Splash with the billing check, the onboarding pager and the consent request at start. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Product id whose purchase turns ad_removed_key on; records for any other product id leave it
     * off.
     */
    private static final String AD_REMOVER = "keynsdf232.644312gj.64dwfg";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences file that the app writes ad_removed_key and privacy_policy_key into.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("main_key", Context.MODE_PRIVATE);

    @After
    public void clearHistory() {
        // history is static, so a record added by one test would otherwise still be present at the
        // next splash.
        z_2.history.clear();
    }

    /** Starts the splash with a Play Store billing service present and waits for the history query. */
    private SplashActivity splash() throws Exception {
        // The client binds only if the package manager resolves this action in the store's
        // package. Without this resolve info there is no service to connect to.
        ResolveInfo info = new ResolveInfo();
        info.serviceInfo = new ServiceInfo();
        info.serviceInfo.packageName = "com.android.vending";
        info.serviceInfo.name = "com.android.vending.billing.InAppBillingService";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), info);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idle();
        // Submits a no-op to the billing client's executor and blocks on it, so work queued there
        // before it, such as the history query, has had its turn.
        splash.billingClient.executorService.submit(() -> null).get();
        return splash;
    }

    @Test
    public void splashChecksPurchasesStaysUnpaidAndHandsOnAfterTwoSeconds() throws Exception {
        SplashActivity splash = splash();
        // The client is in state 2 after this setup. No record was queued, so ad_removed_key stays
        // false.
        assertEquals(2, splash.billingClient.state);
        assertFalse(prefs.getBoolean("ad_removed_key", false));
        // Nothing is started at 1.9 s and StartActivity is started by 2.1 s, so the hand-off falls
        // inside that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adRemoverPurchaseSetsAdRemoved() throws Exception {
        // Builds a record from purchase JSON and a signature string; only productId and
        // purchaseToken are set.
        z_2.history.add(new PurchaseHistoryRecord("{\"productId\":\"" + AD_REMOVER + "\",\"purchaseToken\":\"t\"}", "s"));
        splash();
        assertTrue(prefs.getBoolean("ad_removed_key", false));

        // A purchase reported by PURCHASES_UPDATED: another product leaves ads on, the ad remover (already owned) removes them.
        prefs.edit().clear().commit();
        // Preferences were cleared just before, so the earlier splash result can't satisfy this
        // check. The other product runs first and leaves the flag false; AD_REMOVER then sets it
        // true.
        for (String product : new String[] {"other.product", AD_REMOVER}) {
            app.sendBroadcast(new Intent("com.android.vending.billing.PURCHASES_UPDATED").putExtra("RESPONSE_CODE", 7)
                    .putStringArrayListExtra("INAPP_PURCHASE_DATA_LIST",
                            new ArrayList<>(Arrays.asList("{\"productId\":\"" + product + "\"}"))));
            idle();
            assertEquals(product.equals(AD_REMOVER), prefs.getBoolean("ad_removed_key", false));
        }
    }

    /** Starts the onboarding screen and waits for its loader to set up the pager. */
    private StartActivity start() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // pagerAdapter is set by the screen's loader some time after setup, so the helper polls
        // for it instead of idling once.
        idleUntil(() -> start.pagerAdapter != null);
        return start;
    }

    private static void click(StartActivity start, int id) {
        start.findViewById(id).performClick();
        // Idling runs what the click posted, such as page changes or started settings screens,
        // before the next check.
        idle();
    }

    @Test
    public void onboardingWalksFromPrivacyToMainScreen() throws Exception {
        StartActivity start = start();
        // Before agreement only the privacy page exists. Agreeing and pressing next stores
        // privacy_policy_key, adds three more pages and moves to page 1.
        assertEquals(1, start.pages.size());
        click(start, R.id.fragment_privacy_agree);
        click(start, R.id.fragment_privacy_next);
        assertTrue(prefs.getBoolean("privacy_policy_key", false));
        assertEquals(4, start.pagerAdapter.getItemCount());
        assertEquals(1, start.currentPage);

        click(start, R.id.fragment_permission_agree);
        Intent overlay = shadowOf(start).getNextStartedActivity();
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", overlay.getAction());
        // The overlay settings intent targets this app through a package: URI.
        assertEquals("package:" + app.getPackageName(), overlay.getDataString());

        click(start, R.id.fragment_permission_next);
        assertEquals(2, start.currentPage);
        ComponentName autoStart = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registering the auto-start activity makes it resolvable, so the go button on the
        // protected page can start it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(autoStart);
        click(start, R.id.fragment_protected_go);
        assertEquals(autoStart, shadowOf(start).getNextStartedActivity().getComponent());

        click(start, R.id.fragment_protected_next);
        assertEquals(3, start.currentPage);
        // Back from the finish page returns to page 2. Next from there, then next on the finish
        // page, starts MainActivity and finishes onboarding.
        click(start, R.id.fragment_finish_back);
        assertEquals(2, start.currentPage);
        click(start, R.id.fragment_protected_next);
        click(start, R.id.fragment_finish_next);
        assertEquals("nordemex.mahammad.xxx.nordemex.application.activity.MainActivity",
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void nextWithoutAgreeingStaysOnPrivacyPage() throws Exception {
        StartActivity start = start();
        // Without agreeing first, next neither stores consent nor adds pages, and the privacy page
        // stays on screen.
        click(start, R.id.fragment_privacy_next);
        assertFalse(prefs.getBoolean("privacy_policy_key", false));
        assertEquals(1, start.pagerAdapter.getItemCount());
        assertEquals(0, start.currentPage);
        assertNotNull(start.findViewById(R.id.fragment_privacy_agree));
    }

    @Test
    public void consentFormShowsOnlyWhenStatusAsksForIt() throws Exception {
        SharedPreferences ump = app.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
        // 1 = not required: the form loads but is not shown; 0 = unknown: it is shown (and then reports obtained, 3).
        for (int[] statusAfter : new int[][] {{1, 1}, {0, 3}}) {
            // The status is written before start(), so the consent request reads it when the
            // screen starts; each pass builds a fresh screen.
            ump.edit().putInt("consent_status", statusAfter[0]).commit();
            StartActivity start = start();
            assertNotNull(start.consentStatus);
            assertEquals(statusAfter[1], ump.getInt("consent_status", -1));
        }
    }
}
