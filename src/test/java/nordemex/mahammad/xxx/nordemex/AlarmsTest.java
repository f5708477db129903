/*
 * Robolectric tests for reminder scheduling. Taps on the reminder screens and the quiet-hours
 * switch are traced to stored preferences and to alarms under fixed request codes. Each alarm's
 * intent is then delivered by hand, to check which service action its receiver broadcasts and
 * whether it re-arms. Helpers find alarms by request code, simulate firing by cancelling and then
 * broadcasting, and wait for receivers that finish on another thread through their PendingResult.
 * All tests share the main_key preferences and the shadow alarm manager.
 */
package nordemex.mahammad.xxx.nordemex;

import static nordemex.mahammad.xxx.nordemex.MainLooper.idle;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.prayer.PrayerHelper;
import app.ui.OtherReminderFragment;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import nordemex.mahammad.xxx.nordemex.application.activity.OtherReminderActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.ReminderActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MuteReceiver;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

/** Reminder screens, the alarms they schedule and the receivers those alarms reach. */
@RunWith(RobolectricTestRunner.class)
public class AlarmsTest {
    /**
     * Package prefixes: receiver class names and actions are compared as the prefix plus a simple
     * name.
     */
    private static final String RCV = "nordemex.mahammad.xxx.nordemex.notification.receiver.";
    private static final String SRV = "nordemex.mahammad.xxx.nordemex.notification.servers.";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    private final SharedPreferences prefs = app.getSharedPreferences("main_key", Context.MODE_PRIVATE);

    @Before
    public void allowExactAlarms() {
        // Runs before each test so calls that need exact-alarm permission are allowed.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /**
     * Returns the scheduled alarm whose PendingIntent used requestCode, or null. If several alarms
     * match, the first one wins.
     */
    private ScheduledAlarm alarm(int requestCode) {
        for (ScheduledAlarm a : alarms.getScheduledAlarms()) {
            if (shadowOf(a.operation).getRequestCode() == requestCode) return a;
        }
        return null;
    }

    /** The intent of the alarm scheduled under requestCode, checked for its receiver and action. */
    private Intent scheduled(int requestCode, String receiver, String action) {
        // Throws NullPointerException when nothing is scheduled under requestCode.
        Intent intent = shadowOf(alarm(requestCode).operation).getSavedIntent();
        assertEquals(RCV + receiver, intent.getComponent().getClassName());
        assertEquals(RCV + action, intent.getAction());
        return intent;
    }

    /** Delivers the alarm's intent as the alarm manager does, which drops the alarm that fired. */
    private void fire(int requestCode, String receiver, String action) throws Exception {
        Intent intent = scheduled(requestCode, receiver, action);
        // Cancelling first mirrors a one-shot alarm leaving the list once it fires. A receiver
        // that re-arms the same request code therefore leaves exactly one fresh alarm to inspect.
        app.getSystemService(AlarmManager.class).cancel(alarm(requestCode).operation);
        app.sendBroadcast(intent);
        finished(receiver);
    }

    /** Waits until the receiver finished the broadcast it was handed (it works on its own thread). */
    private void finished(String receiver) throws Exception {
        // The first idle delivers the broadcast on the main looper. Each registered receiver of
        // that class is then awaited through its PendingResult future, and one that has not
        // finished within five seconds fails with a TimeoutException. The final idle runs anything
        // posted back afterwards.
        idle();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.broadcastReceiver.getClass().getName().equals(RCV + receiver)) {
                shadowOf(shadowOf(w.broadcastReceiver).getOriginalPendingResult()).getFuture().get(5, TimeUnit.SECONDS);
            }
        }
        idle();
    }

    private List<String> sentActions() {
        return shadowOf(app).getBroadcastIntents().stream().map(Intent::getAction).collect(Collectors.toList());
    }

    /** The view showing text (null if none). */
    private static View find(View v, String text) {
        // Depth-first search: a TextView whose text matches exactly is returned; otherwise
        // children are searched in order and the first hit wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row that shows text. */
    private static void tap(View root, String text) {
        View v = find(root, text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        idle();
    }

    private static void click(RecyclerView list, int row) throws InterruptedException {
        // Waits until all 11 rows are laid out, so that a child index equals the row position
        // stored in preferences.
        idleUntil(() -> list.getChildCount() == 11);
        list.getChildAt(row).performClick();
        idle();
    }

    @Test
    public void reminderIntervalSchedulesWakePrayerAlarmAndStopCancelsIt() throws Exception {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reminder_recycler);
        click(list, 5); // 00:15
        // Row 5 stores its index and a 15-minute interval: 15 × 60000 = 900000 ms.
        assertEquals(5, prefs.getInt("reminder_position", 0));
        assertEquals(900000L, prefs.getLong("reminder_data", 0));
        ScheduledAlarm a = alarm(3321);
        assertEquals(prefs.getLong("reminder_time", 0), a.triggerAtTime);
        // The trigger lies about one interval ahead; the 10000 ms slack covers the time spent in
        // the test.
        assertTrue(a.triggerAtTime - System.currentTimeMillis() > 890000L);
        scheduled(3321, "WakePrayerReceiver", "ACTION_PRAYER_ALARM");
        // Row 0 turns the reminder off and cancels alarm 3321, leaving nothing scheduled.
        click(list, 0);
        assertEquals(0, prefs.getInt("reminder_position", -1));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void reminderCustomTimeAndTopOfHourRows() throws Exception {
        ReminderActivity activity = Robolectric.buildActivity(ReminderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reminder_recycler);
        click(list, 1);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(0, 0); // rejected: a zero interval
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A zero picker time is refused, so no position is stored at all.
        assertFalse(prefs.contains("reminder_position"));
        click(list, 1);
        picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(1, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(1, prefs.getInt("reminder_position", 0));
        // 1:30 becomes 90 minutes, which is 5400000 ms, and the chosen time is also kept as text.
        assertEquals(5400000L, prefs.getLong("reminder_data", 0));
        assertEquals("1:30", prefs.getString("custom_time_data_key", null));
        assertEquals(prefs.getLong("reminder_time", 0), alarm(3321).triggerAtTime);

        click(list, 2);
        assertEquals(2, prefs.getInt("reminder_position", 0));
        assertEquals(prefs.getLong("reminder_time", 0), alarm(3321).triggerAtTime);
        // Row 2 arms the next top of the hour: minute 0 of the following hour, with 23 wrapping to
        // 0, and at most an hour ahead.
        assertArmedAt(3321, (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 1) % 24, 0, 3600000L);
    }

    @Test
    public void otherReminderTabsAndIntervalPageScheduleWakeDhikrAlarm() throws Exception {
        OtherReminderActivity activity = Robolectric.buildActivity(OtherReminderActivity.class).setup().get();
        // The first page's fragment attaches after setup, so the test waits for its list before
        // reading it.
        idleUntil(() -> activity.findViewById(R.id.fragment_other_reminder1_recycler) != null);
        RecyclerView list = activity.findViewById(R.id.fragment_other_reminder1_recycler);
        click(list, 3); // 00:05
        assertEquals(3, prefs.getInt("other_reminder_position", 0));
        // Row 3 stores five minutes, which is 300000 ms, and schedules the dhikr receiver under
        // 3621.
        assertEquals(300000L, prefs.getLong("other_reminder_data", 0));
        ScheduledAlarm a = alarm(3621);
        assertEquals(prefs.getLong("other_reminder_time", 0), a.triggerAtTime);
        scheduled(3621, "WakeDhikrReceiver", "ACTION_DHIKR_ALARM");
        click(list, 0);
        assertEquals(0, prefs.getInt("other_reminder_position", -1));
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // Clicking the second tab moves the pager to page 1, and the first page's list then leaves
        // the view hierarchy.
        activity.tabLayout.getChildAt(1).performClick();
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.fragment_other_reminder1_recycler) == null);
        // A view made again without a new attach lists each row once.
        OtherReminderFragment page = (OtherReminderFragment) activity.fragments.get(0);
        page.onCreateView(LayoutInflater.from(activity), activity.viewPager, null);
        assertEquals(11, page.items.size());
    }

    @Test
    public void alarmReceiversRelayToTheServiceActions() throws Exception {
        // Both daily alarms are enabled, and the stored evening time differs from the 19:00 passed
        // below, so the re-arm check can tell which time is used.
        prefs.edit().putBoolean("morning_alarm_enabled_key", true).putBoolean("evening_alarm_enabled_key", true)
                .putString("evening_alarm_time_key", "18:05").commit();
        PrayerHelper.schedulePrayerAlarm(app, System.currentTimeMillis() + 60000L);
        PrayerHelper.scheduleDhikrAlarm(app, System.currentTimeMillis() + 60000L);
        PrayerHelper.scheduleMorningAlarm(app, "9:00");
        PrayerHelper.scheduleEveningAlarm(app, "19:00");
        // Each fire uses a different request code: 3321 prayer, 3621 dhikr, 4321 morning and 2321
        // evening.
        fire(3321, "WakePrayerReceiver", "ACTION_PRAYER_ALARM");
        fire(3621, "WakeDhikrReceiver", "ACTION_DHIKR_ALARM");
        fire(4321, "MorningReceiver", "ACTION_MORNING_ALARM");
        fire(2321, "EveningReceiver", "ACTION_EVENING_ALARM");
        // Each receiver answers with a service action of the matching stem in the servers package.
        assertTrue(sentActions().containsAll(List.of(SRV + "ACTION_PRAYER_WAKE_ALARM", SRV + "ACTION_DHIKR_WAKE_ALARM",
                SRV + "ACTION_MORNING_WAKE_ALARM", SRV + "ACTION_EVENING_WAKE_ALARM")));
        // Morning and evening arm themselves again for the next day, from the stored time.
        assertArmedAt(4321, 9, 0, 86400000L);
        assertArmedAt(2321, 18, 5, 86400000L);
    }

    private SettingsActivity quietHoursOn() throws Exception {
        // Quiet hours run from 7:15 to 22:40. The switch is found by its title once the settings
        // list has drawn it, and tapping it turns stop_while_enabled on.
        prefs.edit().putString("start_alarm_time_key", "7:15").putString("stop_alarm_time_key", "22:40").commit();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        String title = settings.getString(R.string.stop_when_enabled);
        idleUntil(() -> find(settings.getWindow().getDecorView(), title) != null);
        tap(settings.getWindow().getDecorView(), title);
        assertTrue(prefs.getBoolean("stop_while_enabled", false));
        return settings;
    }

    /** The alarm is due at hour:minute:00.000 within the coming span. */
    private void assertArmedAt(int requestCode, int hour, int minute, long span) {
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm(requestCode).triggerAtTime);
        // Compares minutes since midnight; for example, 18:05 must give 18 × 60 + 5 = 1085.
        assertEquals(hour * 60 + minute, at.get(Calendar.HOUR_OF_DAY) * 60 + at.get(Calendar.MINUTE));
        long ahead = at.getTimeInMillis() - System.currentTimeMillis();
        // The alarm must be strictly in the future and no further ahead than span, for example
        // within 86400000 ms (one day) for daily alarms.
        assertTrue(ahead > 0 && ahead <= span);
    }

    @Test
    public void quietHoursStartReactivatesAndRearms() throws Exception {
        SettingsActivity settings = quietHoursOn();
        // Starting inactive makes the activation receiver's effect visible; the receiver then
        // re-arms itself for the next 7:15 within a day.
        prefs.edit().putBoolean("is_reminder_active", false).commit();
        fire(3022, "ActiveReceiver", "ACTION_ACTIVE_PRAYER");
        assertTrue(prefs.getBoolean("is_reminder_active", false));
        assertArmedAt(3022, 7, 15, 86400000L);

        // Tapping the switch again turns quiet hours off and removes every alarm they set.
        tap(settings.getWindow().getDecorView(), settings.getString(R.string.stop_when_enabled));
        assertFalse(prefs.getBoolean("stop_while_enabled", true));
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void quietHoursStopSilencesAndRearms() throws Exception {
        quietHoursOn();
        prefs.edit().putBoolean("is_reminder_active", true).commit();
        fire(3021, "StopReceiver", "ACTION_STOP_PRAYER");
        assertFalse(prefs.getBoolean("is_reminder_active", true));
        assertArmedAt(3021, 22, 40, 86400000L);
        // Two alarms remain: the re-armed stop alarm at 3021 and the start alarm at 3022, which
        // was set when quiet hours were switched on.
        assertEquals(2, alarms.getScheduledAlarms().size());
    }

    @Test
    public void bootStartsServiceAndMuteButtonAsksServiceToToggle() throws Exception {
        // Another app's update reaches no receiver; MY_PACKAGE_REPLACED covers the app's own.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_PACKAGE_REPLACED, android.net.Uri.parse("package:other.app"))).isEmpty());
        // The boot broadcast goes to this package only. ServiceReceiver starts PrayerService
        // because the service preference is unset, which counts as enabled.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        finished("ServiceReceiver");
        assertEquals(PrayerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // A created service posts a foreground notification. Its custom view is inflated into a
        // throwaway parent so the mute button can be clicked.
        PrayerService service = Robolectric.buildService(PrayerService.class).create().get();
        RemoteViews bar = shadowOf(service).getLastForegroundNotification().contentView;
        bar.apply(app, new FrameLayout(app)).findViewById(R.id.app_remote_mute).performClick();
        finished("MuteReceiver");
        // The mute receiver passes the tap on as ACTION_MUTE_APP instead of acting on it itself.
        assertTrue(sentActions().contains(SRV + "ACTION_MUTE_APP"));
    }
}
