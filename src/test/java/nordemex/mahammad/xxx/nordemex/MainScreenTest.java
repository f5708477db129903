/*
 * Drives MainActivity under Robolectric from launch. Each test seeds the "main_key" preferences
 * and permission shadows, starts the screen, and waits until its loader has built the header. It
 * then checks the cards, the menu, the service switch, the alarms and the permission and exit
 * dialogs. Alarms are found by the request code of their PendingIntent, services through the
 * application shadow's started and stopped queues, and data by opening prayer.db read-only. A test
 * can therefore compare what the screen shows with the database it copied. Started intents are
 * popped one at a time, so each check consumes the intent it reads.
 */
package nordemex.mahammad.xxx.nordemex;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.*;
import android.os.*;
import android.provider.Settings;
import android.view.*;
import android.util.TypedValue;
import android.widget.TextView;
import java.time.Duration;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.util.ReflectionHelpers;

import nordemex.mahammad.xxx.nordemex.application.activity.*;
import nordemex.mahammad.xxx.nordemex.application.library.OverlayView;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/** MainActivity driven as a user would, from its start. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String SERVICE = PrayerService.class.getName();
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Reminder times one and two hours after the test starts, so alarms built from them lie in the
     * future; t2 follows t1 by an hour.
     */
    private final long t1 = System.currentTimeMillis() + 3_600_000L, t2 = t1 + 3_600_000L;

    private SharedPreferences prefs() {
        return app.getSharedPreferences("main_key", 0);
    }

    private static void click(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive button's handler runs during performClick. idle(0) then runs what it posted
        // for the current clock time, without moving time on.
        idle(0);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts the screen and waits for its LoaderThread to hand the sections to the UI thread. */
    private MainActivity start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // headerAdapter is set on the UI thread when the loader hands over the sections, so once
        // it exists the cards are bound.
        MainLooper.idleUntil(() -> a.headerAdapter != null);
        return a;
    }

    private static String text(MainActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private List<String> column(String sql, String... args) {
        List<String> out = new ArrayList<>();
        // Opens the copied database by its path rather than through the app's helper, read-only,
        // so a check can't change what the screen reads.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("prayer.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery(sql, args)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    private List<ScheduledAlarm> alarms() {
        return shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms();
    }

    private ScheduledAlarm alarm(int code) {
        for (ScheduledAlarm s : alarms()) {
            // Skips alarms that have no PendingIntent. The first alarm with the code wins, and
            // null means none with that code is armed.
            if (s.operation != null && shadowOf(s.operation).getRequestCode() == code) return s;
        }
        return null;
    }

    private String sharedText(MainActivity a) {
        Intent chooser = shadowOf(a).getNextStartedActivity();
        // A share must go out as a chooser; the shared text is read from the wrapped intent.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static int icon(MainActivity a) {
        // Returns the drawable resource the service icon's background was created from, which
        // tells the play and pause icons apart.
        return shadowOf(a.findViewById(R.id.root_on_service_icon).getBackground()).getCreatedFromResId();
    }

    private String startedService() {
        // Pops one started-service intent; null means the queue is empty.
        Intent i = shadowOf(app).getNextStartedService();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void firstStartLoadsRowsRearmsAndStartsService() throws Exception {
        // With exact alarms allowed and allow_notification set, the start path arms the reminder
        // and starts the service without asking for permissions.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        prefs().edit().putBoolean("allow_notification", true).putInt("reminder_position", 3).putLong("reminder_time", t1).commit();
        MainActivity a = start();
        // The first start copies the database and records that it did. The name card, the dhikr
        // card and the count row must all show rows from it.
        assertTrue(prefs().getBoolean("database_copied_key", false));
        assertTrue(column("select name from name").contains(text(a, R.id.root_name_title)));
        List<String> sleep = column("select prayer from sleep");
        assertTrue(sleep.contains(text(a, R.id.root_prayer_title)));
        assertTrue(sleep.contains(text(a, R.id.root_count_prayer_text)));
        // The alarm with request code 3321 is armed at reminder_time, t1.
        assertEquals(t1, alarm(3321).triggerAtTime);
        assertEquals(SERVICE, startedService());
        // other_reminder_position 0: no dhikr alarm, and merely showing the header toggles nothing.
        idle(1500);
        // The 1.5 s idle before this lets any delayed work run, and still no alarm 3621 and no
        // second service start appear.
        assertNull(alarm(3621));
        assertNull(startedService());
    }

    @Test
    public void headerSwitchTogglesServiceAfterOneSecond() throws Exception {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        ShadowSettings.setCanDrawOverlays(true);
        prefs().edit().putBoolean("allow_notification", true).putInt("reminder_position", 1).putLong("reminder_time", t1)
                .putInt("other_reminder_position", 1).putLong("other_reminder_time", t2).commit();
        // Creating and starting the service first gives the switch a running PrayerService to
        // stop.
        ServiceController<PrayerService> service = Robolectric.buildService(PrayerService.class).create().startCommand(0, 1);
        // The empty loop after start() drains every queued started-service intent, so later checks
        // see only what the switch starts.
        MainActivity a = start();
        while (startedService() != null) ;
        TextView label = a.findViewById(R.id.root_on_service_title);
        TextView toggle = a.findViewById(R.id.prayer_service_enabled);
        assertEquals(a.getString(R.string.service_on_text), label.getText().toString());
        // While the service is on, alarms 3321, 3621 and 2245 are all armed.
        assertTrue(alarm(3321) != null && alarm(3621) != null && alarm(2245) != null);

        toggle.performClick();
        // The label and icon change at once on the click.
        assertEquals(a.getString(R.string.service_off_text), label.getText().toString());
        assertEquals(R.drawable.icon_play_arrow, icon(a));
        // The stop comes later: nothing is stopped at 500 ms, and the service is stopped by 1100
        // ms.
        idle(500);
        assertNull(shadowOf(app).getNextStoppedService());
        idle(600);
        assertEquals(SERVICE, shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Turning off cancels all three alarms and stores the off state. Once the service is
        // destroyed, no alarm is left at all.
        assertNull(alarm(3321));
        assertNull(alarm(3621));
        assertNull(alarm(2245));
        assertFalse(prefs().getBoolean("enabled_prayer_service_key", true));
        service.destroy();
        assertTrue(alarms().isEmpty());

        // Opened again while off: it stays off, and nothing is started or armed.
        a = start();
        // This second screen reads the stored off state: it shows off, starts nothing and arms
        // nothing.
        label = a.findViewById(R.id.root_on_service_title);
        toggle = a.findViewById(R.id.prayer_service_enabled);
        assertEquals(a.getString(R.string.service_off_text), label.getText().toString());
        assertNull(startedService());
        assertTrue(alarms().isEmpty());

        toggle.performClick();
        assertEquals(a.getString(R.string.service_on_text), label.getText().toString());
        assertEquals(R.drawable.ic_baseline_pause_circle_24, icon(a));
        // Turning on again starts the service after the same delay, stores the on state, and
        // re-arms both reminders at their stored times.
        idle(1100);
        assertEquals(SERVICE, startedService());
        assertTrue(prefs().getBoolean("enabled_prayer_service_key", false));
        assertEquals(t1, alarm(3321).triggerAtTime);
        assertEquals(t2, alarm(3621).triggerAtTime);

        a.findViewById(R.id.root_head_clock).performClick();
        assertEquals(NameActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void menuRowsOpenTheirScreens() throws Exception {
        MainActivity a = start();
        int[] titles = {R.string.app_name, R.string.sounds_title, R.string.other_reminder, R.string.app_features_title,
                R.string.dhikrs, R.string.prayer_window_title, R.string.settings};
        Class<?>[] screens = {ReminderActivity.class, SoundActivity.class, OtherReminderActivity.class, AppFeaturesActivity.class,
                ZikirlerActivity.class, PrayerWindowActivity.class, SettingsActivity.class};
        // Each title must match exactly one view in the menu list. The click goes to that view's
        // parent, the row, and every screen it opens carries FLAG_ACTIVITY_NEW_TASK.
        for (int i = 0; i < 7; i++) {
            ArrayList<View> row = new ArrayList<>();
            a.findViewById(R.id.body_recycler_view).findViewsWithText(row, a.getString(titles[i]), View.FIND_VIEWS_WITH_TEXT);
            assertEquals(1, row.size());
            ((View) row.get(0).getParent()).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
    }

    @Test
    @Config(qualifiers = "ru")
    public void nameCardInDeviceLanguage() throws Exception {
        MainActivity a = start();
        String title = text(a, R.id.root_name_title), name = text(a, R.id.root_name_text);
        // Under the ru qualifier, the meaning shown is the ru column of the name row matching the
        // card's title.
        assertEquals(column("select ru from name where name = ?", title).get(0), name);
        a.findViewById(R.id.root_name_share_btn).performClick();
        assertEquals(title + "\n\n\n" + name, sharedText(a));
    }

    @Test
    public void dhikrCard() throws Exception {
        MainActivity a = start();
        TextView card = a.findViewById(R.id.root_prayer_title);
        // Clearing the card first makes sure the text read afterwards was put there by refresh.
        card.setText("");
        a.findViewById(R.id.root_prayer_refresh).performClick();
        String dhikr = card.getText().toString();
        assertTrue(column("select prayer from sleep").contains(dhikr));
        a.findViewById(R.id.root_prayer_share).performClick();
        assertEquals(dhikr, sharedText(a));
        // Copy puts the same text on the clipboard and toasts the copy string.
        a.findViewById(R.id.root_prayer_copy).performClick();
        assertEquals(dhikr, app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(a.getString(R.string.copy), ShadowToast.getTextOfLatestToast());
    }

    /** Dispatches the touch, then draws frames while the arc grows. */
    private static void touch(OverlayView counter, int action, Canvas canvas) {
        counter.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, 100, 0));
        // Frames are drawn only while touchState stays 1, and at most 12, so the loop ends early
        // once the counter leaves that state.
        for (int frame = 0; frame < 12 && counter.touchState == 1; frame++) counter.draw(canvas);
    }

    @Test
    public void overlayCounterAndReset() throws Exception {
        MainActivity a = start();
        OverlayView counter = a.findViewById(R.id.root_overlay_view);
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));
        // A finger held until the arc stops counts once.
        touch(counter, MotionEvent.ACTION_DOWN, canvas);
        // One held touch, followed by its release, grows the arc to 11 degrees.
        touch(counter, MotionEvent.ACTION_UP, canvas);
        assertEquals(11f, counter.progressAngle, 0f);
        // Each tap lets the arc grow 11 degrees; 33 taps complete a phrase, and the next phrase starts empty.
        for (int tap = 1; tap < 33; tap++) {
            // Taps 2 to 33 finish the phrase. The counter moves to phrase 1, and the angle starts
            // again at 0.
            counter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
            touch(counter, MotionEvent.ACTION_UP, canvas);
        }
        assertEquals(1, counter.phraseIndex);
        assertEquals(0f, counter.progressAngle, 0f);
        touch(counter, MotionEvent.ACTION_DOWN, canvas);
        // A touch on the new phrase grows the arc again before refresh is pressed.
        assertTrue(counter.progressAngle > 0);
        a.findViewById(R.id.root_overlay_refresh).performClick();
        assertEquals(0, counter.touchState);
        assertEquals(0, counter.phraseIndex);
        assertEquals(0f, counter.progressAngle, 0f);
        assertEquals(11f, counter.progressLimit, 0f); // the next tap draws 11 degrees again
        // Refresh also resets the text size to 28 sp, converted to pixels with this display's
        // metrics.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28f, a.getResources().getDisplayMetrics()), counter.textSize, 0.01f);
        // The counter is centred horizontally in its parent: left gap plus width plus an equal
        // right gap fills the parent, within 1 px.
        assertEquals(((View) counter.getParent()).getWidth(), 2 * counter.getLeft() + counter.getWidth(), 1);
    }

    @Test
    public void countEndToastOnlyAtOne() throws Exception {
        MainActivity a = start();
        TextView number = a.findViewById(R.id.root_count_number_btn);
        View row = (View) a.findViewById(R.id.root_count_prayer_text).getParent();
        number.setText("3");
        row.performClick();
        // With 3 shown, a row tap leaves the number at 3 and no toast appears. Only with 1 shown
        // does the tap reach 0 and toast count_end_toast.
        assertEquals("3", number.getText().toString());
        assertNull(ShadowToast.getLatestToast());
        number.setText("1");
        row.performClick();
        assertEquals("0", number.getText().toString());
        assertEquals(a.getString(R.string.count_end_toast), ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.root_count_share_btn).performClick();
        // The count row's share carries the prayer text alone, without the count.
        assertEquals(text(a, R.id.root_count_prayer_text), sharedText(a));
    }

    @Test
    public void belowAndroid13NoNotificationPermissionIsAsked() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is static, so it is restored in finally; left changed, it would alter later
        // tests in the same run.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            ShadowAlarmManager.setCanScheduleExactAlarms(true);
            MainActivity a = start();
            // Below API 33 no notification dialog is created, the service starts at once, and the
            // overlay dialog shows.
            assertNull(a.notificationDialog);
            assertEquals(SERVICE, startedService());
            assertTrue(a.overlayPermissionDialog.isShowing());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void dialogsInOrderAndExit() throws Exception {
        MainActivity a = start();
        // Without exact-alarm permission the service is not started. The notification dialog shows
        // first, and the alarm dialog waits behind it.
        assertNull(startedService());
        assertTrue(a.notificationDialog.isShowing());
        assertFalse(a.alarmPermissionDialog.isShowing());
        click(a.notificationDialog);
        assertEquals(1423, shadowOf(a).getLastRequestedPermission().requestCode);
        // The grant result is handed back by calling the callback directly. After it, the alarm
        // permission dialog shows.
        a.onRequestPermissionsResult(1423, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(a.alarmPermissionDialog.isShowing());
        click(a.alarmPermissionDialog);
        assertEquals(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM, shadowOf(a).getNextStartedActivity().getAction());

        // Exact alarms granted, notifications allowed: the service starts and the overlay dialog comes.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // A fresh screen sees the new alarm state: the service starts, no notification dialog is
        // created, and only the overlay dialog asks.
        MainActivity b = start();
        assertEquals(SERVICE, startedService());
        assertNull(b.notificationDialog);
        assertFalse(b.alarmPermissionDialog.isShowing());
        click(b.overlayPermissionDialog);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(b).getNextStartedActivity().getAction());

        b.onBackPressed();
        // Back opens the exit dialog. "No" closes it and keeps the screen; "yes" finishes the
        // activity.
        assertTrue(b.exitDialog.isShowing());
        b.exitDialog.findViewById(R.id.root_dialog_no_btn).performClick();
        assertFalse(b.exitDialog.isShowing());
        assertFalse(b.isFinishing());
        b.onBackPressed();
        b.exitDialog.findViewById(R.id.root_dialog_yes_btn).performClick();
        assertTrue(b.isFinishing());
    }
}
