/*
 * Drives SettingsActivity under Robolectric. Each test calls open(), which builds a fresh
 * activity, then reaches rows through row(section, row) and clicks them. Results are checked in
 * three places: the "main_key" SharedPreferences, the drawable resource each row's icon was
 * created from, and the alarms ShadowAlarmManager records. Calling open() again on the same prefs
 * checks that the screen reads back what it saved. PrayerService is created after a change to
 * check that it reads the saved values.
 */
package nordemex.mahammad.xxx.nordemex;

import static nordemex.mahammad.xxx.nordemex.MainLooper.idle;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;

import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;
import nordemex.mahammad.xxx.nordemex.notification.receiver.ActiveReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.EveningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MorningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.StopReceiver;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/** SettingsActivity: each row writes the prefs its readers use, shows them again and arms its alarms. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Indexed like the rows of section 1, so TOGGLES[i] is the key row i must write; the order has
     * to match the adapter's row order.
     */
    private static final String[] TOGGLES = {"stop_while_enabled", "evening_alarm_enabled_key",
            "morning_alarm_enabled_key", "prayer_screen_enabled", "vibration_enabled"};
    /**
     * TIME_RECEIVERS[i] and TIME_KEYS[i] pair with time row i of section 2; both loops compare
     * shown(i), the saved string and armed(TIME_RECEIVERS[i]) by this shared index.
     */
    private static final Class<?>[] TIME_RECEIVERS = {StopReceiver.class, ActiveReceiver.class,
            EveningReceiver.class, MorningReceiver.class};
    private static final String[] TIME_KEYS = {"stop_alarm_time_key", "start_alarm_time_key",
            "evening_alarm_time_key", "morning_alarm_time_key"};

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The activity is expected to write this same "main_key" file; reading it here is how
     * persistence is checked.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("main_key", Context.MODE_PRIVATE);
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
    private SettingsActivity activity;

    @Before
    public void exactAlarmsAllowed() {
        // Runs before each test so canScheduleExactAlarms() reports true while the activity arms
        // its alarms.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
    }

    /** Starts the screen and waits for its loader thread to post the lists. */
    private void open() throws InterruptedException {
        activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // open() may be called again in one test; each call replaces the activity field with a new
        // instance built on the same prefs.
        idleUntil(() -> activity.adapter != null);
    }

    /** Row of a section: 0 volume, 1 toggles, 2 times, 3 stream type, 4 info. */
    private View row(int section, int row) {
        // getChildAt only sees laid-out children, so every section and row must be attached for
        // this lookup to return a view.
        ViewGroup sectionView = (ViewGroup) activity.settingsRecycler.getChildAt(section);
        return ((RecyclerView) sectionView.findViewById(R.id.root_recycler_view)).getChildAt(row);
    }

    private static int icon(View row, int id) {
        // Gives the drawable resource id the background was created from, so icons are compared
        // against R.drawable ids.
        return shadowOf(row.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private String shown(int timeRow) {
        return ((TextView) row(2, timeRow).findViewById(R.id.time_item_set)).getText().toString();
    }

    /** "H:MM" of the armed alarm of the receiver, or null when none is armed. */
    private String armed(Class<?> receiver) {
        // Matches alarms by the class name of the saved intent's component; the first match is
        // returned.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent intent = shadowOf(alarm.operation).getSavedIntent();
            if (intent.getComponent().getClassName().equals(receiver.getName())) {
                // Trigger times must fall on a whole minute, with seconds and milliseconds at
                // zero; an alarm at hh:mm:30 would leave 30000 here and fail.
                assertEquals("armed on the minute", 0, alarm.triggerAtTime % 60_000);
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(alarm.triggerAtTime);
                // The hour is unpadded and the minute has two digits, so hour 6 and minute 5 give
                // "6:05", the same form the time rows store and show.
                return String.format("%d:%02d", at.get(Calendar.HOUR_OF_DAY), at.get(Calendar.MINUTE));
            }
        }
        return null;
    }

    @Test
    public void volumeSeekBarSavesTheLevelTheServiceReads() throws Exception {
        open();
        ((SeekBar) row(0, 0).findViewById(R.id.volume_seek_bar)).setProgress(90);
        PrayerService service = Robolectric.buildService(PrayerService.class).create().get();
        // Pins the service's mapping: a saved progress of 90 must read back as a scale of 0.5,
        // within 0.001.
        assertEquals(0.5f, service.getVolumeScale(), 0.001f);
        open();
        // A fresh activity must show the saved 90 in the volume title.
        assertEquals("90", ((TextView) row(0, 0).findViewById(R.id.volume_title)).getText().toString());
    }

    @Test
    public void togglesSaveShowAgainAndArmOrCancelTheirAlarms() throws Exception {
        // With overlay permission granted, a click on row 3 (prayer screen) sets its flag directly
        // instead of opening the permission dialog that the last test covers.
        ShadowSettings.setCanDrawOverlays(true);
        open();
        for (int i = 0; i < 5; i++) {
            // Unset flags read as off everywhere, so each row starts unchecked and one click turns it on.
            assertEquals(R.drawable.ic_baseline_check_box_outline_blank_24, icon(row(1, i), R.id.root_check_btn));
            row(1, i).performClick();
            assertTrue(TOGGLES[i], prefs.getBoolean(TOGGLES[i], false));
        }
        // Quiet hours, evening and morning are armed at the times their rows show.
        for (int i = 0; i < 4; i++) assertEquals(shown(i), armed(TIME_RECEIVERS[i]));

        // After reopening, every saved flag must show checked, and one more click must turn it
        // off.
        open();
        for (int i = 0; i < 5; i++) {
            assertEquals(R.drawable.ic_baseline_check_box_24, icon(row(1, i), R.id.root_check_btn));
            row(1, i).performClick();
            // The default of true makes a missing key fail too, so the flag must be stored as
            // false.
            assertFalse(TOGGLES[i], prefs.getBoolean(TOGGLES[i], true));
        }
        // With every toggle off, none of the four receivers may keep an armed alarm.
        for (Class<?> receiver : TIME_RECEIVERS) assertNull(receiver.getName(), armed(receiver));
        open();
        // Only the vibration row is rechecked, which shows that a stored false reads back as
        // unchecked.
        assertEquals(R.drawable.ic_baseline_check_box_outline_blank_24, icon(row(1, 4), R.id.root_check_btn));
    }

    @Test
    public void eachTimePickerSavesItsTimeAndReArmsItsAlarm() throws Exception {
        open();
        for (int i = 0; i < 4; i++) {
            row(2, i).performClick();
            // The click stores the dialog in activity.timePickerDialog, which is where the test
            // reads it.
            TimePickerDialog picker = activity.timePickerDialog;
            assertTrue(picker.isShowing());
            assertTrue(shadowOf(picker).getIs24HourView());
            // Row i gets hour 6+i and minute 5, e.g. row 2 gets 8:05, so the rows have distinct
            // times and a mix-up between rows shows.
            picker.updateTime(6 + i, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Lets work posted by the positive button run before the pref, the alarm and the label
            // are checked.
            idle();
            String time = (6 + i) + ":05";
            assertEquals(time, prefs.getString(TIME_KEYS[i], null));
            assertEquals(time, armed(TIME_RECEIVERS[i]));
            assertEquals(time, shown(i));
        }
    }

    @Test
    public void streamTypeRowSavesTheTypeTheServicePlaysOn() throws Exception {
        open();
        // With type_position_key unset, row 0 is the default choice.
        assertEquals(R.drawable.ic_baseline_radio_button_checked_24, icon(row(3, 0), R.id.radio_item_btn));
        row(3, 2).performClick();
        idle();
        // The default of -1 makes an unsaved position fail.
        assertEquals(2, prefs.getInt("type_position_key", -1));
        assertEquals(R.drawable.ic_baseline_radio_button_unchecked_24, icon(row(3, 0), R.id.radio_item_btn));
        assertEquals(R.drawable.ic_baseline_radio_button_checked_24, icon(row(3, 2), R.id.radio_item_btn));
        PrayerService service = Robolectric.buildService(PrayerService.class).create().get();
        // Saved position 2 must come out as USAGE_MEDIA in the audio attributes the service
        // builds.
        assertEquals(AudioAttributes.USAGE_MEDIA, service.buildAudioAttributes().getUsage());
    }

    @Test
    public void adPreferencesShowTheConsentForm() throws Exception {
        open();
        row(4, 0).performClick();
        SharedPreferences ump = app.getSharedPreferences("ump_consent", Context.MODE_PRIVATE);
        // Waits until consent_status in the ump_consent prefs becomes 3 before checking that the
        // billing helper exists.
        idleUntil(() -> ump.getInt("consent_status", 0) == 3);
        assertNotNull(activity.billingHelper);
        assertEquals(3, ump.getInt("consent_status", 0));
    }

    @Test
    public void infoDialogAndOverlayDialogSaveTheAnswer() throws Exception {
        open();
        row(4, 1).performClick();
        assertTrue(activity.infoDialog.isShowing());
        // A click on the dialog's content view must dismiss it.
        shadowOf(activity.infoDialog).getView().performClick();
        assertFalse(activity.infoDialog.isShowing());

        // Without overlay permission the prayer-screen toggle asks first and keeps its flag.
        row(1, 3).performClick();
        assertTrue(activity.permissionDialog.isShowing());
        // Uses contains rather than getBoolean, so even a stored false would fail: the flag stays
        // unwritten while the permission is missing.
        assertFalse(prefs.contains("prayer_screen_enabled"));
        activity.permissionDialog.findViewById(R.id.root_dialog_no_btn).performClick();
        assertFalse(activity.permissionDialog.isShowing());
        // The default of true makes this pass only if the "no" answer was stored as false; the
        // "no" answer must also start nothing.
        assertFalse(prefs.getBoolean("is_system_alert_window_key", true));
        assertNull(shadowOf(activity).getNextStartedActivityForResult());

        row(1, 3).performClick();
        // The "yes" answer stores true and opens the system overlay settings for this package.
        activity.permissionDialog.findViewById(R.id.root_dialog_yes_btn).performClick();
        assertFalse(activity.permissionDialog.isShowing());
        assertTrue(prefs.getBoolean("is_system_alert_window_key", false));
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, asked.getAction());
        assertEquals("package:" + app.getPackageName(), asked.getDataString());
    }
}
