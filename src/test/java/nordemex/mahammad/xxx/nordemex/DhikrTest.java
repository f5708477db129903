/*
 * Drives the dhikr screens under Robolectric. Each test builds an activity and waits until its
 * list has rows. It then clicks or touches views and checks what was started, shared, copied,
 * toasted or stored. Started activities and share choosers are read back one at a time from the
 * application shadow, so each helper that pops an intent consumes it, and pops must follow the
 * order of the clicks. Database checks read the app's own tables through the DatabaseHelper
 * singleton. That lets a test confirm that a row hidden from a list still exists in its table, or
 * that a dialog's insert or delete reached it.
 */
package nordemex.mahammad.xxx.nordemex;

import static nordemex.mahammad.xxx.nordemex.MainLooper.idle;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.*;
import android.widget.*;
import androidx.recyclerview.widget.RecyclerView;
import database.DatabaseHelper;
import java.util.*;
import nordemex.mahammad.xxx.nordemex.application.activity.*;
import nordemex.mahammad.xxx.nordemex.application.library.OverlayView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Dhikr screens: menu, names, prayer lists, random dhikr, morning/evening dialogs, daily screen. */
@RunWith(RobolectricTestRunner.class)
public class DhikrTest {
    /**
     * Tests start activities on this application and read started intents from its shadow, so all
     * pops see one shared queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts the activity and waits until its list (id) holds rows. */
    private <T extends Activity> T open(Class<T> type, Intent intent, int list) throws Exception {
        // setup() takes the activity through its lifecycle up to visible, but the list can still
        // be empty at that point, so the wait below follows.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup recycler = activity.findViewById(list);
        // Rows arrive only after the main looper runs what the screen's loading posted. A list
        // that never fills fails the assertion inside idleUntil instead of hanging.
        idleUntil(() -> recycler.getChildCount() > 0);
        return activity;
    }

    private Intent started(Class<?> type) {
        // Each call removes the oldest started intent, so two clicks need two calls, in the same
        // order as the clicks.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private String sharedText() {
        // A share goes out wrapped in a chooser, so the text is read from the inner intent stored
        // under EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A finger on child, held for holdMillis, as the window hands it to row. */
    private static void press(View row, View child, long holdMillis) {
        // Coordinates are taken relative to row, because row receives the event in its own frame.
        // For a row at window (0, 100) and an 80×40 child at (200, 130), the touch lands at x =
        // 200 − 0 + 40 = 240 and y = 130 − 100 + 20 = 50, the child's centre.
        int[] r = new int[2], c = new int[2];
        row.getLocationInWindow(r);
        child.getLocationInWindow(c);
        float x = c[0] - r[0] + child.getWidth() / 2f, y = c[1] - r[1] + child.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper clock by holdMillis between down and up, so long-press callbacks
        // posted on the down fire only for a long enough hold. 700 ms opens the delete dialog,
        // while 50 ms stays under the platform's long-press timeout and acts as a tap.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMillis));
        // The up's event time equals holdMillis, matching how far the looper clock was moved.
        row.dispatchTouchEvent(MotionEvent.obtain(0, holdMillis, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private Intent prayer(String table) {
        // PrayerActivity picks the table to show from this string;
        // withoutExtrasTheEveningTableOpens covers the case with no extra at all.
        return new Intent(app, PrayerActivity.class).putExtra("prayer_extras", table);
    }

    /** First column of the query's rows. */
    private List<String> column(String sql, String... args) {
        List<String> values = new ArrayList<>();
        // Reads through the same helper instance the app uses. The cursor is closed by
        // try-with-resources once every row is read.
        try (Cursor c = DatabaseHelper.getInstance(app).getDatabase().rawQuery(sql, args)) {
            while (c.moveToNext()) values.add(c.getString(0));
        }
        return values;
    }

    /**
     * The menu's first row opens the names screen. Rows 1 to 5 each open PrayerActivity with the
     * table named at the same position in tables.
     */
    @Test
    public void menuRowsOpenNamesAndEachPrayerTable() throws Exception {
        ZikirlerActivity menu = open(ZikirlerActivity.class, null, R.id.zikirler_recycler);
        assertEquals(6, menu.recyclerView.getChildCount());
        menu.recyclerView.getChildAt(0).performClick();
        started(NameActivity.class);
        String[] tables = {"evening", "morning", "quran", "tesbih", "sleep"};
        // i + 1 skips the names row, so tables[i] pairs with menu row i + 1. started() is popped
        // after every click, so each intent is checked on its own.
        for (int i = 0; i < 5; i++) {
            menu.recyclerView.getChildAt(i + 1).performClick();
            assertEquals(tables[i], started(PrayerActivity.class).getStringExtra("prayer_extras"));
        }
    }

    @Test
    public void namesShowTheMeaningInTheDeviceLanguage() throws Exception {
        String[][] cases = {{"ar", "الرحمن"}, {"tr", "Esirgeyen"}, {"az", "Esirgeyen"},
                {"ru", "Милостивый"}, {"fr", "The Most Gracious"}};
        for (String[] c : cases) {
            // Each case switches the language before a fresh NameActivity is opened. For "fr" the
            // expected meaning is the English one.
            RuntimeEnvironment.setQualifiers(c[0]);
            NameActivity names = open(NameActivity.class, null, R.id.name_recycler);
            assertEquals(5, names.nameRecycler.getChildCount());
            assertEquals("Ar-Rahman", text(names.nameRecycler.getChildAt(0), R.id.root_name_title));
            assertEquals(c[1], text(names.nameRecycler.getChildAt(0), R.id.root_name_text));
        }
        // This screen opens under the qualifiers left by the loop's last case, "fr", so the shared
        // meaning is English.
        NameActivity names = open(NameActivity.class, null, R.id.name_recycler);
        names.nameRecycler.getChildAt(1).findViewById(R.id.root_name_share_btn).performClick();
        // Uses row 1, so the shared text is the second name, three line breaks, then its meaning.
        assertEquals("Ar-Rahim\n\n\nThe Most Merciful", sharedText());
    }

    @Test
    public void prayerRowsCountDownAndShare() throws Exception {
        PrayerActivity screen = open(PrayerActivity.class, prayer("morning"), R.id.prayer_recycler);
        RecyclerView list = screen.recyclerView;
        // Three rows are shown for the morning table; row 2 is the one the counting steps drive.
        assertEquals(3, list.getChildCount());
        View row = list.getChildAt(2);
        press(row, row.findViewById(R.id.root_count_number_btn), 50); // a finger on the number counts too
        // After one short press on the number button, the number shown is 9.
        assertEquals("9", text(row, R.id.root_count_number_btn));
        screen.biggerButton.performClick(); // rows are bound again and keep the count
        idle();
        // The row is looked up again from the list, because a rebind can hand the position a
        // different view.
        assertEquals("9", text(list.getChildAt(2), R.id.root_count_number_btn));
        row.findViewById(R.id.root_count_share_btn).performClick();
        // The shared text is the prayer, two line breaks, then the current count, so the count
        // reached by pressing is what gets shared.
        assertTrue(sharedText().matches("La ilaha illallahu .*alone\\)\n\n9"));
        list.getChildAt(0).performClick(); // count 1: the row leaves the list, the table keeps it
        // The removal reaches the list only after the looper runs what the tap posted, so the test
        // waits for two children.
        idleUntil(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        assertTrue(text(list.getChildAt(0), R.id.root_count_prayer_text).startsWith("Subhanallahi"));
        // The query only counts rows. Three rows show that the tapped prayer is still stored even
        // though it left the list.
        assertEquals(3, column("select * from morning").size());
    }

    @Test
    public void addDialogInsertsOnTopAndCountBelowOneBecomesThree() throws Exception {
        PrayerActivity screen = open(PrayerActivity.class, prayer("tesbih"), R.id.prayer_recycler);
        screen.addButton.performClick();
        assertTrue(screen.dialog.isShowing());
        ((EditText) screen.dialog.findViewById(R.id.root_add_prayer_edit)).setText("La hawla");
        ((EditText) screen.dialog.findViewById(R.id.root_add_count_edit)).setText("0");
        // The write button saves and dismisses the dialog. The list grows from three rows to four
        // once the insert has been loaded back.
        screen.dialog.findViewById(R.id.root_add_write_btn).performClick();
        assertFalse(screen.dialog.isShowing());
        idleUntil(() -> screen.recyclerView.getChildCount() == 4);
        View top = screen.recyclerView.getChildAt(0);
        assertEquals("La hawla", text(top, R.id.root_count_prayer_text));
        // The entered 0 shows as 3 on the new top row, and the tesbih table stores 3 as well.
        assertEquals("3", text(top, R.id.root_count_number_btn));
        assertEquals(List.of("3"), column("select number from tesbih where prayer=?", "La hawla"));
    }

    @Test
    public void deleteDialogRemovesTheChosenRowFromTableAndList() throws Exception {
        PrayerActivity screen = open(PrayerActivity.class, prayer("sleep"), R.id.prayer_recycler);
        View row = screen.recyclerView.getChildAt(0); // count 1: a tap would take it off the list
        // A 700 ms hold on the row itself opens the delete dialog instead of counting, so the list
        // still holds all three rows while the dialog shows.
        press(row, row, 700);
        assertTrue(screen.dismissHandler.isShowing());
        assertEquals(3, screen.recyclerView.getChildCount());
        // Confirming closes the dialog and removes the row from both the sleep table and the list.
        // The numbers of the two rows left are 33 and 34, in that order.
        screen.dismissHandler.findViewById(R.id.delete_dialog_go_btn).performClick();
        assertFalse(screen.dismissHandler.isShowing());
        idleUntil(() -> screen.recyclerView.getChildCount() == 2);
        assertEquals(2, screen.recyclerView.getChildCount());
        assertTrue(text(screen.recyclerView.getChildAt(0), R.id.root_count_prayer_text).startsWith("Subhanallah ("));
        assertEquals(List.of("33", "34"), column("select number from sleep"));
    }

    /**
     * Gives the prayer text's size in pixels. Pixels depend on density, which is why the next test
     * fixes it to xhdpi.
     */
    private static float size(PrayerActivity screen, int row) {
        return ((TextView) screen.recyclerView.getChildAt(row).findViewById(R.id.root_count_prayer_text)).getTextSize();
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void biggerAndSmallerStayWithinTheirLimits() throws Exception {
        PrayerActivity screen = open(PrayerActivity.class, prayer("quran"), R.id.prayer_recycler);
        assertEquals(40f, size(screen, 0), 0.01f); // 20sp at density 2
        // Thirty taps end at 65 px, the cap noted below, rather than growing further.
        for (int i = 0; i < 30; i++) screen.biggerButton.performClick();
        idle();
        assertEquals(65f, size(screen, 0), 0.01f); // at most 25 px above the start
        screen.addButton.performClick(); // a row made later gets the same size
        ((EditText) screen.dialog.findViewById(R.id.root_add_prayer_edit)).setText("Rabbi");
        ((EditText) screen.dialog.findViewById(R.id.root_add_count_edit)).setText("5");
        screen.dialog.findViewById(R.id.root_add_write_btn).performClick();
        idleUntil(() -> screen.recyclerView.getChildCount() == 4);
        // Row 3 must also be 65 px, so a row bound after the change takes the current size.
        assertEquals(65f, size(screen, 3), 0.01f);
        // Thirty smaller taps bring the size back to 40 px, the 20 sp start, checked here on row
        // 2.
        for (int i = 0; i < 30; i++) screen.smallerButton.performClick();
        idle();
        assertEquals(40f, size(screen, 2), 0.01f);
    }

    @Test
    public void withoutExtrasTheEveningTableOpens() throws Exception {
        // A null intent means no "prayer_extras" at all, and the evening table is shown; its first
        // prayer begins "Amsayna".
        PrayerActivity screen = open(PrayerActivity.class, null, R.id.prayer_recycler);
        assertTrue(text(screen.recyclerView.getChildAt(0), R.id.root_count_prayer_text).startsWith("Amsayna"));
    }

    /** Row of section i of a nested list. */
    private static View section(RecyclerView outer, int i) {
        // Each outer row wraps its section view as child 0, and this returns that inner view.
        return ((ViewGroup) outer.getChildAt(i)).getChildAt(0);
    }

    @Test
    public void randomDhikrShowsNameCounterAndQuranTextWithCopyAndShare() throws Exception {
        ThikrShowActivity screen = open(ThikrShowActivity.class, null, R.id.show_recycler);
        // Three sections are shown: a name card, the tap counter and a Quran text.
        assertEquals(3, screen.recyclerView.getChildCount());
        View name = section(screen.recyclerView, 0);
        String title = text(name, R.id.root_name_title);
        // The name comes from the name table, so only membership is checked, not a fixed name.
        assertTrue(column("select name from name").contains(title));
        name.findViewById(R.id.root_name_share_btn).performClick();
        assertTrue(sharedText().startsWith(title + "\n\n"));
        View counter = section(screen.recyclerView, 1);
        assertEquals("Tap counter", text(counter, R.id.root_overlay_title));
        OverlayView overlay = counter.findViewById(R.id.root_overlay_view);
        // The counter moves on only while draw() is called after a touch, so each touch is
        // followed by 25 frames on this 100×100 bitmap.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        for (int touch = 0; touch < 35; touch++) { // 33 taps of 11 degrees finish a phrase
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            overlay.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            for (int frame = 0; frame < 25; frame++) overlay.draw(canvas);
        }
        // After 35 touches the counter is on phrase index 1: the first 33 finish phrase 0 and the
        // last two fall into phrase 1.
        assertEquals(1, overlay.phraseIndex);
        // Refresh returns to phrase 0 and sets the limit back to 11 degrees, one tap's worth.
        counter.findViewById(R.id.root_overlay_refresh).performClick();
        assertEquals(0, overlay.phraseIndex);
        assertEquals(11f, overlay.progressLimit, 0f);
        View quran = section(screen.recyclerView, 2);
        // The shown text is picked from the quran table, so before and after refresh only
        // membership is checked.
        List<String> texts = column("select prayer from quran");
        assertTrue(texts.contains(text(quran, R.id.root_prayer_title)));
        quran.findViewById(R.id.root_prayer_refresh).performClick();
        String shown = text(quran, R.id.root_prayer_title);
        assertTrue(texts.contains(shown));
        quran.findViewById(R.id.root_prayer_copy).performClick();
        // Copy puts exactly the shown text on the system clipboard, as the first item of its clip.
        assertEquals(shown, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        quran.findViewById(R.id.root_prayer_share).performClick();
        assertEquals(shown, sharedText());
    }

    @Test
    public void morningAndEveningDialogsOpenTheirTable() throws Exception {
        for (Class<? extends Activity> type : List.of(MorningDialog.class, EveningDialog.class)) {
            // Each dialog is its own activity, built and set up separately on every pass of the
            // loop.
            Activity dialog = Robolectric.buildActivity(type).setup().get();
            boolean morning = type == MorningDialog.class;
            // The go button starts PrayerActivity with the matching table; the exit button then
            // finishes the dialog activity.
            dialog.findViewById(morning ? R.id.morning_dialog_go_btn : R.id.evening_dialog_go_btn).performClick();
            assertEquals(morning ? "morning" : "evening", started(PrayerActivity.class).getStringExtra("prayer_extras"));
            dialog.findViewById(morning ? R.id.morning_dialog_exit_btn : R.id.evening_dialog_exit_btn).performClick();
            assertTrue(dialog.isFinishing());
        }
    }

    @Test
    public void dailyAlarmOpensChecklistThatToastsWhenAllThreeAreDone() throws Exception {
        app.sendBroadcast(new Intent(app, daily.FunctionOwner.class)); // as PrayerService's 21:30 alarm
        idle();
        // The broadcast made the receiver start DailyActivity. That popped intent is used to build
        // the screen, so it gets the same extras.
        DailyActivity daily = open(DailyActivity.class, started(DailyActivity.class), R.id.daily_recycler_view);
        View tasks = section(daily.recyclerView, 0);
        // The second item is tapped twice. No toast appears until the third item is tapped, and
        // then it reads "Completed".
        for (int id : new int[]{R.id.root_daily_dhikr1, R.id.root_daily_dhikr2, R.id.root_daily_dhikr2}) {
            tasks.findViewById(id).performClick();
        }
        assertEquals(0, ShadowToast.shownToastCount());
        tasks.findViewById(R.id.root_daily_dhikr3).performClick();
        assertEquals("Completed", ShadowToast.getTextOfLatestToast());
        View tahlil = section(daily.recyclerView, 1);
        // Tapping the tahlil section shows 0 and toasts "Count finished". A total of two toasts
        // shows nothing else was toasted along the way.
        tahlil.performClick();
        assertEquals("Count finished", ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(tahlil, R.id.root_count_number_btn));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void rememberMenuOpensReminderAndSoundScreens() throws Exception {
        // This menu has no list to wait for, so it is built directly rather than through open().
        NordemexRememberActivity menu = Robolectric.buildActivity(NordemexRememberActivity.class).setup().get();
        menu.nextTimeView.performClick();
        started(ReminderActivity.class);
        menu.nextSoundView.performClick();
        started(SoundActivity.class);
        menu.backButton.performClick();
        assertTrue(menu.isFinishing());
    }
}
