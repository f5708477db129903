/*
 * Lets the user choose how often a reminder fires: one of several fixed intervals, a custom time
 * from a time picker, the next full hour, or stopping it. loadItems fills the list and posts run
 * to the UI thread, and run builds the OptionAdapter. Picking a row calls onOptionSelected, which
 * writes "reminder_position", the interval in "reminder_data" and the next trigger time in
 * "reminder_time" to PreferenceStore before PrayerHelper schedules the alarm. The custom row opens
 * a TimePickerDialog whose result arrives in onTimeSet, and both handlers refresh the adapter
 * after changing state.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.prayer.PrayerHelper;
import click.ButtonClickListener;
import androidx.appcompat.app.AppCompatActivity;
import data.LoaderThread;
import app.connection.PreferenceStore;
import app.prayer.ui.OptionAdapter;

import java.util.ArrayList;
import java.util.Calendar;

import model.ListItem;

import callback.OptionSelectListener;
import callback.PrayerSource;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakePrayerReceiver;

public class ReminderActivity extends AppCompatActivity implements PrayerSource, OptionSelectListener, Runnable, TimePickerDialog.OnTimeSetListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * Row index equals the position handled in onOptionSelected: 0 stops, 1 is the custom time, 2
     * is the next full hour, and 3 to 10 are the fixed intervals from 00:05 to 24:00.
     */
    public ArrayList<ListItem> items;
    public RecyclerView reminderRecycler;
    public PreferenceStore prefs;
    public Button backButton;
    public TextView titleView;
    public TimePickerDialog timePickerDialog;
    public OptionAdapter adapter;

    @Override
    public final void loadItems() {
        this.items.add(new ListItem(getResources().getString(R.string.stop_reminder_title)));
        // Row 1 shows the last custom time saved under "custom_time_data_key", or the prompt text
        // if none has been saved yet.
        this.items.add(new ListItem(this.prefs.getString("custom_time_data_key", getResources().getString(R.string.select_reminder_time))));
        this.items.add(new ListItem(getResources().getString(R.string.head_clock)));
        this.items.add(new ListItem("00:05"));
        this.items.add(new ListItem("00:10"));
        this.items.add(new ListItem("00:15"));
        this.items.add(new ListItem("00:30"));
        this.items.add(new ListItem("01:00"));
        this.items.add(new ListItem("03:00"));
        this.items.add(new ListItem("06:00"));
        this.items.add(new ListItem("24:00"));
        // The list is fully built before run is posted, because run hands this same list to the
        // adapter.
        runOnUiThread(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hatirlatma);
        this.prefs = new PreferenceStore(this);
        this.reminderRecycler = (RecyclerView) findViewById(R.id.reminder_recycler);
        this.titleView = (TextView) findViewById(R.id.tool_bar_simple_title);
        this.backButton = (Button) findViewById(R.id.tool_bar_simple_back);
        this.items = new ArrayList<>();
        this.titleView.setText(getResources().getString(R.string.start_reminder_title));
        this.backButton.setOnClickListener(new ButtonClickListener(9, this));
        new LoaderThread(this).start();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // timePickerDialog stays null until row 1 is first picked; dismissing it on pause keeps it
        // from outliving the visible window.
        Dialog dialog = this.timePickerDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        // 0:00 would give a zero interval, so it is refused with a toast and nothing is stored or
        // scheduled.
        if (hour == 0 && minute == 0) {
            Toast.makeText(this, getResources().getString(R.string.time_limit_toast), Toast.LENGTH_SHORT).show();
        } else {
            // Example: 1:30 gives 3,600,000 + 1,800,000 = 5,400,000 ms, computed in long
            // arithmetic.
            long hourMillis = ((long) hour) * 3600000;
            long minuteMillis = ((long) minute) * 60000;
            // Position 1 is recorded only here, once a valid time is chosen; picking the row by
            // itself writes nothing to the preferences.
            this.prefs.putInt("reminder_position", 1);
            this.prefs.putLong("reminder_data", hourMillis + minuteMillis);
            scheduleReminder(hourMillis + minuteMillis);
            // Hour and minute are joined without padding, so 9:05 is stored and shown as "9:5".
            // The list row at index 1 is replaced in place.
            this.prefs.putString("custom_time_data_key", hour + ":" + minute);
            this.items.set(1, new ListItem(hour + ":" + minute));
            OptionAdapter optionAdapter = this.adapter;
            if (optionAdapter != null) {
                optionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onOptionSelected(int position) {
        if (position == 0) {
            this.prefs.putInt("reminder_position", position);
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Intent intent = new Intent(this, WakePrayerReceiver.class).setAction("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_PRAYER_ALARM");
                // The pending intent is rebuilt with the same receiver, action and request code so
                // the alarm manager can match the existing broadcast and cancel it. From API 31
                // on, the flag is FLAG_IMMUTABLE.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 3321, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                // On API 31 and later the cancel happens only while exact alarms may be scheduled;
                // otherwise only "reminder_position" changes.
                if (pendingIntent != null && (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms())) {
                    alarmManager.cancel(pendingIntent);
                }
            }
        } else if (position == 1) {
            Calendar calendar = Calendar.getInstance();
            // Fields 11 and 12 are Calendar.HOUR_OF_DAY and Calendar.MINUTE, so the picker opens
            // at the current time in 24-hour mode.
            this.timePickerDialog = new TimePickerDialog(this, this, calendar.get(11), calendar.get(12), true);
            this.timePickerDialog.setTitle(getResources().getString(R.string.select_reminder_time));
            if (!isFinishing()) {
                Dialog dialog = this.timePickerDialog;
                if (dialog != null && !dialog.isShowing()) {
                    this.timePickerDialog.show();
                }
            }
            // A fixed-text warning is shown every time this row is picked, even when the picker is
            // not shown because the activity is finishing.
            Toast.makeText(this, "لا ينصح بوضع تكرار التذكير لاقل من 15 دقائق حفاظا على عمرالبطارية", Toast.LENGTH_LONG).show();
        } else if (position == 2) {
            this.prefs.putInt("reminder_position", position);
            Calendar calendar2 = Calendar.getInstance();
            // Moves to the start of the next hour: 14:37:12.500 becomes 15:00:00.000. During the
            // 23rd hour the hour is set to 24, which the lenient calendar rolls over to midnight
            // of the next day.
            calendar2.set(11, calendar2.get(11) + 1);
            calendar2.set(12, 0);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            this.prefs.putLong("reminder_time", calendar2.getTimeInMillis());
            // The value was written just above, so the 15-minute default is never used here.
            PrayerHelper.schedulePrayerAlarm(this, this.prefs.getLong("reminder_time", 15 * 60 * 1000L));
            Toast.makeText(this, getResources().getString(R.string.started_toast), Toast.LENGTH_LONG).show();
        } else if (position == 3) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 5 * 60 * 1000L);
            scheduleReminder(5 * 60 * 1000L);
            Toast.makeText(this, "لا ينصح بوضع تكرار التذكير لاقل من 10 دقائق حفاظا على عمرالبطارية", Toast.LENGTH_LONG).show();
        } else if (position == 4) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 10 * 60 * 1000L);
            scheduleReminder(10 * 60 * 1000L);
        } else if (position == 5) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 15 * 60 * 1000L);
            scheduleReminder(15 * 60 * 1000L);
        } else if (position == 6) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 30 * 60 * 1000L);
            scheduleReminder(30 * 60 * 1000L);
        } else if (position == 7) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 60 * 60 * 1000L);
            scheduleReminder(60 * 60 * 1000L);
        } else if (position == 8) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 180 * 60 * 1000L);
            scheduleReminder(180 * 60 * 1000L);
        } else if (position == 9) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 360 * 60 * 1000L);
            scheduleReminder(360 * 60 * 1000L);
        } else if (position == 10) {
            this.prefs.putInt("reminder_position", position);
            this.prefs.putLong("reminder_data", 1440 * 60 * 1000L);
            scheduleReminder(1440 * 60 * 1000L);
        }
        // The refresh runs after every branch, including positions outside 0 to 10 that change
        // nothing.
        OptionAdapter optionAdapter2 = this.adapter;
        if (optionAdapter2 != null) {
            optionAdapter2.notifyDataSetChanged();
        }
    }

    public final void scheduleReminder(long delay) {
        // The delay is counted from now: a 5-minute delay at time T stores T + 300,000 ms under
        // "reminder_time", which is read back and passed to PrayerHelper.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        this.prefs.putLong("reminder_time", currentTime + delay);
        PrayerHelper.schedulePrayerAlarm(this, this.prefs.getLong("reminder_time", 15 * 60 * 1000L));
        Toast.makeText(this, getResources().getString(R.string.started_toast), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void run() {
        // The adapter gets this activity twice and the key "reminder_position", the same key
        // onOptionSelected writes.
        this.adapter = new OptionAdapter(this, this.items, this, "reminder_position");
        this.reminderRecycler.setAdapter(this.adapter);
    }
}
