/*
 * Robolectric tests for PrayerService: each test seeds the "main_key" preferences, builds and
 * starts the service, then sends broadcasts and runs the main looper to check sounds,
 * notifications, alarms, started activities and overlay windows. Action names are built from S,
 * and sound URIs from RAW. alarmFor finds scheduled alarms by the class the PendingIntent targets.
 * dhikrTitle reads notification 400. startedActivity takes the next started activity off
 * Robolectric's queue. setUp runs before each test so that exact alarms may be scheduled and every
 * media source can be prepared.
 */
package nordemex.mahammad.xxx.nordemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.time.Duration;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import nordemex.mahammad.xxx.nordemex.application.activity.AppFeaturesActivity;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;

/** PrayerService built by Robolectric; the broadcasts reach its registered action receiver. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {
    /**
     * Prefix of the service's custom broadcast actions; tests append the action name.
     */
    private static final String S = "nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_";
    /**
     * Prefix of raw resource URIs in this package; a sound name is appended to it.
     */
    private static final String RAW = "android.resource://nordemex.mahammad.xxx.nordemex/raw/";
    private static final List<String> PHRASES = Arrays.asList(PrayerService.dhikrPhrases);
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = app.getSharedPreferences("main_key", 0);
    private ServiceController<PrayerService> controller;
    private PrayerService service;

    @Before
    public void setUp() {
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // Gives every data source a 1000 ms duration and no preparation delay, so players built by
        // the service reach STARTED during the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    private void start() {
        // create then one start command with start id 1; further startCommand calls reuse this
        // controller to deliver more starts to the same instance.
        controller = Robolectric.buildService(PrayerService.class).create().startCommand(0, 1);
        service = controller.get();
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Runs the tasks posted for the current time so the receiver's work is done before the
        // test asserts, without moving the clock forward.
        idle(0);
    }

    private void send(String action) {
        send(new Intent(action));
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertPlaying(MediaPlayer player, String uri) {
        // Compares through DataSource because the shadow keeps the source in that form and not as
        // a string.
        assertEquals(DataSource.toDataSource(uri), shadowOf(player).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
    }

    private ShadowAlarmManager.ScheduledAlarm alarmFor(String target) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms()) {
            // Matches by the tail of the target class name and returns the first match, or null
            // when no alarm targets that class.
            if (shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName().endsWith(target)) return alarm;
        }
        return null;
    }

    private String dhikrTitle() {
        // Id 400 is where reminder, morning and evening notifications are read from; any
        // notification there must be on channel "myDhikr".
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(400);
        assertTrue(n == null || n.getChannelId().equals("myDhikr"));
        return n == null ? null : n.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
    }

    private String startedActivity() {
        // Removes the intent from Robolectric's queue, so each call sees only activities started
        // since the previous call.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void startShowsServiceNotificationAndRearmsAlarms() {
        // An hour ahead so the stored times are still in the future, and the asserts check that
        // the alarms fire exactly at them.
        long time = System.currentTimeMillis() + 3_600_000L;
        prefs.edit().putInt("reminder_position", 3).putLong("reminder_time", time).putInt("other_reminder_position", 3)
                .putLong("other_reminder_time", time + 1).putBoolean("morning_alarm_enabled_key", true).commit();
        start();
        Notification bar = shadowOf(service).getLastForegroundNotification();
        assertEquals("prayerServiceID", bar.getChannelId());
        assertTrue((bar.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        android.view.View views = bar.contentView.apply(app, new FrameLayout(app));
        assertTrue(PHRASES.contains(((TextView) views.findViewById(R.id.app_remote_title)).getText().toString()));
        views.findViewById(R.id.app_remote_mute).performClick();
        // The mute button's PendingIntent is the first broadcast sent in this test, and it targets
        // MuteReceiver.
        assertTrue(shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName().endsWith("MuteReceiver"));
        assertEquals(time, alarmFor("WakePrayerReceiver").triggerAtTime);
        assertEquals(time + 1, alarmFor("WakeDhikrReceiver").triggerAtTime);
        assertTrue(alarmFor("MorningReceiver") != null && alarmFor("daily.FunctionOwner") != null);
    }

    @Test
    public void prayerWakeReschedulesAndPlaysSoundsInOrder() {
        prefs.edit().putInt("reminder_position", 3).putInt("sound_position", 2).putInt("type_position_key", 1)
                .putBoolean("vibration_enabled", true).commit();
        start();
        send(S + "PRAYER_WAKE_ALARM");
        // The vibration length comes from the service once "vibration_enabled" is set.
        assertEquals(300L, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
        // The wake stores a new reminder_time and schedules the next alarm at that same value.
        assertEquals(prefs.getLong("reminder_time", 0), alarmFor("WakePrayerReceiver").triggerAtTime);
        assertPlaying(service.prayerPlayer, service.countSoundUris[0]);
        assertEquals(1f, shadowOf(service.prayerPlayer).getLeftVolume(), 0f);
        assertEquals(android.media.AudioAttributes.USAGE_NOTIFICATION, shadowOf(service.prayerPlayer).getAudioAttributes().getUsage());
        send(S + "PRAYER_WAKE_ALARM");
        // With sound_position 2, successive wakes step through countSoundUris in order.
        assertPlaying(service.prayerPlayer, service.countSoundUris[1]);
    }

    @Test
    public void soundPositionPicksChosenOrAnyEntry() {
        prefs.edit().putString("selected_sound", RAW + "iki").commit();
        start();
        // With no position stored, the saved "selected_sound" URI is returned as is.
        assertEquals(RAW + "iki", service.nextSound());
        prefs.edit().putInt("sound_position", 1).putInt("other_sound_position", 1).commit();
        Set<String> sounds = new HashSet<>();
        Set<String> zikirs = new HashSet<>();
        // Position 1 picks any entry; 400 draws are expected to cover each URI of both lists.
        for (int i = 0; i < 400; i++) {
            sounds.add(service.nextSound());
            zikirs.add(service.nextZikirSound());
        }
        assertEquals(new HashSet<>(Arrays.asList(service.countSoundUris)), sounds);
        assertEquals(new HashSet<>(Arrays.asList(service.zikirSoundUris)), zikirs);
    }

    @Test
    public void muteAndQuietHoursSilenceReminders() {
        prefs.edit().putInt("reminder_position", 3).putInt("other_reminder_position", 3).commit();
        start();
        controller.startCommand(0, 2); // a second start: each broadcast is still handled once
        send(S + "MUTE_APP");
        send(S + "PRAYER_WAKE_ALARM");
        // Zero volume shows the mute was applied exactly once.
        assertEquals(0f, shadowOf(service.prayerPlayer).getLeftVolume(), 0f);
        controller.destroy();
        start(); // a restart keeps the mute
        assertFalse(prefs.getBoolean("widgetClickKey", true));
        send(S + "MUTE_APP");
        // The second mute after restart sets volume_level back to "100".
        assertEquals("100", prefs.getString("volume_level", null));

        // Restarted inside the quiet hours: the next start comes before the next stop.
        Calendar at = Calendar.getInstance();
        at.add(Calendar.HOUR_OF_DAY, 1);
        // Times are formatted as hour without padding and two-digit minutes, the form the service
        // parses.
        String inAnHour = String.format("%d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        at.add(Calendar.HOUR_OF_DAY, -2);
        String anHourAgo = String.format("%d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
        prefs.edit().putBoolean("stop_while_enabled", true).putString("start_alarm_time_key", anHourAgo)
                .putString("stop_alarm_time_key", inAnHour).commit();
        controller.startCommand(0, 2);
        // With start an hour ago and stop in an hour, the restart leaves reminders active.
        assertTrue(prefs.getBoolean("is_reminder_active", false));
        prefs.edit().putString("start_alarm_time_key", inAnHour).putString("stop_alarm_time_key", anHourAgo).commit();
        controller.startCommand(0, 3);
        // With the two times swapped, the restart marks reminders inactive.
        assertFalse(prefs.getBoolean("is_reminder_active", true));
        // Releasing first makes the null checks below reflect these wakes only.
        service.releasePrayerPlayer();
        send(S + "PRAYER_WAKE_ALARM");
        send(S + "DHIKR_WAKE_ALARM");
        idle(20_000);
        assertTrue(service.prayerPlayer == null && service.dhikrPlayer == null && dhikrTitle() == null);
        // While inactive, the wakes play no sound and post no notification, yet both wake alarms
        // stay scheduled.
        assertTrue(alarmFor("WakePrayerReceiver") != null && alarmFor("WakeDhikrReceiver") != null);
    }

    @Test
    public void dhikrWakeNotifiesOnMyDhikrWithSoundAfterDelay() {
        prefs.edit().putInt("other_reminder_position", 3).commit();
        start();
        send(S + "DHIKR_WAKE_ALARM");
        // Nothing is posted right away; the notification comes only after the looper is advanced.
        assertNull(dhikrTitle());
        idle(20_000);
        assertTrue(PHRASES.contains(dhikrTitle()));
        assertPlaying(service.dhikrPlayer, RAW + "zikir2"); // the Sound tab's default tick
        assertEquals(prefs.getLong("other_reminder_time", 0), alarmFor("WakeDhikrReceiver").triggerAtTime);
    }

    @Test
    public void morningAndEveningNotifyAndOpenTheirDialogs() {
        ShadowSettings.setCanDrawOverlays(true);
        prefs.edit().putBoolean("morning_alarm_enabled_key", true).putBoolean("evening_alarm_enabled_key", true).commit();
        start();
        send(S + "MORNING_WAKE_ALARM");
        assertEquals(app.getString(R.string.morning_prayer_title), dhikrTitle());
        // With overlay permission each alarm both notifies and opens its dialog activity.
        assertEquals(".application.activity.MorningDialog", startedActivity());
        send(S + "EVENING_WAKE_ALARM");
        assertEquals(app.getString(R.string.evening_prayer_title), dhikrTitle());
        assertEquals(".application.activity.EveningDialog", startedActivity());

        ShadowSettings.setCanDrawOverlays(false);
        send(S + "MORNING_WAKE_ALARM");
        assertEquals(app.getString(R.string.morning_prayer_title), dhikrTitle());
        // Without overlay permission the notification is still posted but no dialog starts.
        assertNull(startedActivity());
        prefs.edit().putBoolean("evening_alarm_enabled_key", false).commit();
        send(S + "EVENING_WAKE_ALARM");
        // With evening disabled no new notification replaces the morning one, so its title stays.
        assertEquals(app.getString(R.string.morning_prayer_title), dhikrTitle());
    }

    @Test
    public void featureSwitchesGatePhoneEventSounds() throws Exception {
        RecyclerView list = Robolectric.buildActivity(AppFeaturesActivity.class).setup().get().findViewById(R.id.app_features_recycler);
        // Waits until at least six rows are laid out before clicking them.
        MainLooper.idleUntil(() -> list.getChildCount() >= 6);
        // Clicking each of the first six rows switches on the six keys checked below.
        for (int i = 0; i < 6; i++) list.getChildAt(i).performClick();
        for (String key : new String[] {"battery_ok", "battery_low", "power_connect", "power_disconnect", "screen_on", "screen_off"}) {
            assertTrue(key, prefs.getBoolean(key + "_dhikr", false));
        }
        start();
        String[][] events = {{Intent.ACTION_SCREEN_OFF, "zikir14"}, {Intent.ACTION_POWER_DISCONNECTED, "zikir3"},
                {Intent.ACTION_USER_PRESENT, "zikir1"}, {Intent.ACTION_POWER_CONNECTED, "zikir1"}};
        // Each event gets a fresh player, so assertPlaying sees the sound chosen for that event.
        for (String[] event : events) {
            service.releaseSoundPlayer();
            send(event[0]);
            assertPlaying(service.soundPlayer, RAW + event[1]);
        }
        service.releaseSoundPlayer();
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100));
        assertPlaying(service.soundPlayer, RAW + "zikir14");
        service.releaseSoundPlayer();
        send(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 100)); // once per charge
        // A second full-battery broadcast plays nothing: the full-battery sound plays once per
        // charge.
        assertNull(service.soundPlayer);
        send(Intent.ACTION_BATTERY_LOW);
        assertPlaying(service.soundPlayer, RAW + "zikir14");

        // Clicking the sixth row again switches screen-off sounds back off, as the null player
        // below shows.
        list.getChildAt(5).performClick();
        service.releaseSoundPlayer();
        send(Intent.ACTION_SCREEN_OFF);
        assertNull(service.soundPlayer);
    }

    @Test
    public void batteryEventShowsFloatingDhikrThenRemovesIt() {
        ShadowSettings.setCanDrawOverlays(true);
        prefs.edit().putBoolean("window_enabled_key", true).putInt("theme_color", R.color.pink_color)
                .putFloat("window_text_size_key", 20f).putLong("window_second_key", 7000L).commit();
        start();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // Sends battery broadcasts until a window appears, at most 1000, since a single broadcast
        // does not reliably show one.
        for (int i = 0; i < 1000 && windows.getViews().isEmpty(); i++) send(Intent.ACTION_BATTERY_CHANGED);
        TextView text = windows.getViews().get(0).findViewById(R.id.root_show_title);
        assertTrue(PHRASES.contains(text.getText().toString()));
        assertEquals(app.getColor(R.color.pink_color), text.getCurrentTextColor());
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, app.getResources().getDisplayMetrics()), text.getTextSize(), 0.01f);
        // With window_second_key 7000 the window is still there after 6900 ms and gone by 7100 ms.
        idle(6900);
        assertEquals(1, windows.getViews().size());
        idle(200);
        assertTrue(windows.getViews().isEmpty());
    }

    @Test
    public void unlockOpensThikrShowOnlyWhenPrayerScreenIsOn() {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        send(Intent.ACTION_USER_PRESENT);
        // Without prayer_screen_enabled, unlocking starts no activity.
        assertNull(startedActivity());
        prefs.edit().putBoolean("prayer_screen_enabled", true).commit();
        send(Intent.ACTION_USER_PRESENT);
        assertEquals(".application.activity.ThikrShowActivity", startedActivity());
    }

    @Test
    public void removalArmsRestartButSwitchedOffStaysOff() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        start();
        // Simulates the task being swiped away, which schedules an alarm to restart the service.
        service.onTaskRemoved(null);
        ShadowAlarmManager.ScheduledAlarm restart = alarmFor("PrayerService");
        // Firing the alarm's PendingIntent starts PrayerService again.
        restart.operation.send();
        assertTrue(shadowOf(app).getNextStartedService().getComponent().getClassName().endsWith("PrayerService"));

        app.getSystemService(AlarmManager.class).cancel(restart.operation);
        prefs.edit().putBoolean("enabled_prayer_service_key", false).commit();
        controller.destroy();
        // With the service switched off, destroying it leaves no restart alarm scheduled.
        assertNull(alarmFor("PrayerService"));
    }
}
