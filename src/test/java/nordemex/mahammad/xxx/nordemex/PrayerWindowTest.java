/*
 * Robolectric tests that drive PrayerWindowActivity through its on-screen rows, seek bars and
 * buttons and then check what lands in the "main_key" preferences and in the window manager.
 * Helpers walk the decor view tree to reach the n-th view with an id, read the drawable resource a
 * view was built from, and pick out the overlay windows holding root_show_title. Each call to
 * open() builds a fresh activity and waits for its lists, so calling it again mid-test checks that
 * saved settings are drawn back on screen. The last test checks the main screen's HeadClock
 * instead.
 */
package nordemex.mahammad.xxx.nordemex;

import static nordemex.mahammad.xxx.nordemex.MainLooper.idle;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;
import nordemex.mahammad.xxx.nordemex.application.library.HeadClock;

/** PrayerWindowActivity's settings of the floating window, and the main screen's HeadClock. */
@RunWith(RobolectricTestRunner.class)
public class PrayerWindowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Shared with the app under test, so the tests read the keys it writes here and preferences
     * carry across every open() in one test.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("main_key", Context.MODE_PRIVATE);
    /**
     * Replaced on each open(), so views found before a reopen belong to the old screen.
     */
    private PrayerWindowActivity activity;

    /** Starts the screen and waits for its loader thread to post the lists. */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(PrayerWindowActivity.class).setup().get();
        idleUntil(() -> activity.nestedListAdapter != null);
    }

    /**
     * Depth-first and parent before children, so the index n used by find follows the order of
     * views in the tree.
     */
    private static void collect(View view, int id, List<View> out) {
        if (view.getId() == id) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, out);
        }
    }

    /** The n-th view with this id on screen. */
    private static View find(android.app.Activity screen, int id, int n) {
        List<View> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), id, out);
        // Throws IndexOutOfBoundsException when fewer than n + 1 views carry the id.
        return out.get(n);
    }

    private View find(int id, int n) {
        return find(activity, id, n);
    }

    private View row(int id, int n) {
        // The click handlers sit on the row around the title or icon, so tests click the parent of
        // the view they look up.
        return (View) find(id, n).getParent();
    }

    private static int icon(View view) {
        // Resource id of the drawable the background was inflated from, which is how the tick and
        // radio states are told apart.
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /** Windows showing the floating text (dialogs and screens are windows too). */
    private List<View> overlays() {
        List<View> out = new ArrayList<>();
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews()) {
            if (window.findViewById(R.id.root_show_title) != null) out.add(window);
        }
        return out;
    }

    private String text(int id) {
        return ((TextView) find(id, 0)).getText().toString();
    }

    @Test
    public void windowToggleAsksForOverlayPermissionFirst() throws Exception {
        open();
        row(R.id.root_check_title, 0).performClick();
        assertTrue(activity.permissionDialog.isShowing());
        // Without overlay permission the toggle writes nothing and only shows the dialog.
        assertFalse(prefs.contains("window_enabled_key"));
        activity.permissionDialog.findViewById(R.id.root_dialog_yes_btn).performClick();
        assertFalse(activity.permissionDialog.isShowing());
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());

        ShadowSettings.setCanDrawOverlays(true);
        row(R.id.root_check_title, 0).performClick();
        assertTrue(prefs.getBoolean("window_enabled_key", false));
        // Reopening makes the ticked icon come from the saved preference and not from the click
        // just made.
        open();
        assertEquals(R.drawable.ic_baseline_check_box_24, icon(find(R.id.root_check_btn, 0)));
        row(R.id.root_check_title, 0).performClick();
        assertFalse(prefs.getBoolean("window_enabled_key", true));
        assertEquals(R.drawable.ic_baseline_check_box_outline_blank_24, icon(find(R.id.root_check_btn, 0)));
    }

    @Test
    public void frequencyButtonSavesItsIdAndIsShownSelected() throws Exception {
        open();
        int selected = activity.getColor(R.color.blueBackground);
        assertEquals(selected, ((Button) find(R.id.choose_view_high, 0)).getCurrentTextColor());
        find(R.id.choose_view_rare, 0).performClick();
        idle();
        // The saved value is the button's own view id, not an index.
        assertEquals(R.id.choose_view_rare, prefs.getInt("choose_window_function_key", 0));
        open();
        assertEquals(selected, ((Button) find(R.id.choose_view_rare, 0)).getCurrentTextColor());
        assertNotEquals(selected, ((Button) find(R.id.choose_view_high, 0)).getCurrentTextColor());
    }

    @Test
    public void previewShowsTheWindowWithCurrentSettingsForItsShowTime() throws Exception {
        open();
        row(R.id.root_item_title, 0).performClick();
        assertTrue(activity.permissionDialog.isShowing());
        assertTrue(overlays().isEmpty());
        // Closing the dialog with "no" leaves it gone before permission is granted below.
        activity.permissionDialog.findViewById(R.id.root_dialog_no_btn).performClick();

        ShadowSettings.setCanDrawOverlays(true);
        // With no colour chosen the text is white, the ticked colour; every phrase can show.
        Set<String> phrases = new HashSet<>();
        // Clicks up to 200 times and stops once every entry of DHIKRS has been seen, so the set
        // proves each phrase can appear in the preview.
        for (int i = 0; i < 200 && phrases.size() < PrayerWindowActivity.DHIKRS.length; i++) {
            row(R.id.root_item_title, 0).performClick();
            TextView preview = overlays().get(overlays().size() - 1).findViewById(R.id.root_show_title);
            assertEquals(activity.getColor(R.color.white), preview.getCurrentTextColor());
            phrases.add(preview.getText().toString());
        }
        assertEquals(PrayerWindowActivity.DHIKRS.length, phrases.size());
        // Waits long enough for the earlier previews to close, so only the next preview is left on
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        ((SeekBar) find(R.id.size_seek_bar, 0)).setProgress(40);
        ((SeekBar) find(R.id.second_text_seek_bar, 0)).setProgress(10);
        // The fourth theme row gives colorRed, checked on the preview below.
        row(R.id.theme_item_title, 3).performClick();
        row(R.id.root_item_title, 0).performClick();
        assertEquals(1, overlays().size());
        TextView shown = overlays().get(0).findViewById(R.id.root_show_title);
        // Size progress 40 gives 20sp here, and progress 20 gives 16sp in the next test, so each
        // progress step is 0.2sp.
        assertEquals(20f * activity.getResources().getDisplayMetrics().scaledDensity, shown.getTextSize(), 0.01f);
        assertEquals(activity.getColor(R.color.colorRed), shown.getCurrentTextColor());
        // Show-time progress 10 keeps the window for about 6000 ms: still there after 5900 ms and
        // gone by 6100 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5900));
        assertEquals(1, overlays().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(overlays().isEmpty());
    }

    @Test
    public void textSizeShowTimeAndColourAreSavedAndShownAgain() throws Exception {
        open();
        ((SeekBar) find(R.id.size_seek_bar, 0)).setProgress(20);
        // The float is saved as soon as the progress changes, with no extra click.
        assertEquals(16f, prefs.getFloat("window_text_size_key", 0f), 0.001f);
        assertEquals("16.0sp", text(R.id.size_title));

        ((SeekBar) find(R.id.second_text_seek_bar, 0)).setProgress(99);
        find(R.id.second_up, 0).performClick();
        find(R.id.second_up, 0).performClick();
        // From progress 99, two ups give 15000 ms and one down gives 14900 ms, so each button
        // click moves the time by 100 ms.
        assertEquals(15000L, prefs.getLong("window_second_key", 0L));
        find(R.id.second_down, 0).performClick();
        assertEquals(14900L, prefs.getLong("window_second_key", 0L));
        ((SeekBar) find(R.id.second_text_seek_bar, 0)).setProgress(1);
        find(R.id.second_down, 0).performClick();
        find(R.id.second_down, 0).performClick();
        // From progress 1 two downs end at 5000 ms, the value the reopened screen shows.
        assertEquals(5000L, prefs.getLong("window_second_key", 0L));

        row(R.id.theme_item_title, 7).performClick();
        idle();
        assertEquals(7, prefs.getInt("theme_position_key", -1));
        // The colour is saved as a resource id next to the row position.
        assertEquals(R.color.desert_color, prefs.getInt("theme_color", 0));

        open();
        assertEquals("16.0sp", text(R.id.size_title));
        assertEquals(20, ((SeekBar) find(R.id.size_seek_bar, 0)).getProgress());
        assertEquals("5000ms", text(R.id.second_text));
        // Eight theme rows exist, so index 7 is the last.
        assertEquals(8, countOf(R.id.theme_item_radio));
        assertEquals(R.drawable.ic_baseline_radio_button_checked_24, icon(find(R.id.theme_item_radio, 7)));
        assertEquals(R.drawable.ic_baseline_radio_button_unchecked_24, icon(find(R.id.theme_item_radio, 0)));
    }

    /**
     * Counts every view with the id under the current activity's decor view.
     */
    private int countOf(int id) {
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out.size();
    }

    @Test
    public void headClockRedrawsOnTimeTickUntilDetached() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.findViewById(R.id.root_head_clock) != null);
        HeadClock clock = main.findViewById(R.id.root_head_clock);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == clock.timeTickReceiver));
        // Clearing the flag first means only the broadcast below can set it.
        shadowOf(clock).clearWasInvalidated();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle();
        assertTrue(shadowOf(clock).wasInvalidated());

        ((ViewGroup) clock.getParent()).removeView(clock);
        assertFalse(shadowOf(app).getRegisteredReceivers().stream().anyMatch(w -> w.broadcastReceiver == clock.timeTickReceiver));
    }
}
