/*
 * Lists reminder choices in a RecyclerView and turns a chosen row into a stored setting and a
 * scheduled alarm. onAttach must run first, since it creates the PreferenceStore and the row list
 * that onCreateView fills. Each row tap comes to onOptionSelected. It saves the row index under
 * other_reminder_position and, for interval rows, the interval in milliseconds under
 * other_reminder_data. It also saves the next trigger time under other_reminder_time and passes it
 * to PrayerHelper.scheduleDhikrAlarm. The custom row instead opens a TimePickerDialog, and
 * onTimeSet stores the picked duration, schedules it and relabels that row.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import callbacks.PrayerSource;

import java.util.ArrayList;
import java.util.Calendar;

import model.ListItem;

import app.prayer.ui.OptionAdapter;

import app.prayer.PrayerHelper;

import app.connection.PreferenceStore;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakeDhikrReceiver;

public class OtherReminderFragment extends Fragment implements PrayerSource, TimePickerDialog.OnTimeSetListener {
    public Context context;
    public RecyclerView reminderList;
    /**
     * Created empty in onAttach and filled in onCreateView. Its index 1 is replaced in onTimeSet.
     */
    public ArrayList items;
    public OptionAdapter adapter;
    public PreferenceStore preferences;
    public TimePickerDialog timePicker;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_reminder1, container, false);
        this.reminderList = (RecyclerView) viewInflate.findViewById(R.id.fragment_other_reminder1_recycler);
        // Row 1 shows the last custom time saved by onTimeSet, or the select-time text when none
        // has been saved yet.
        String string = this.preferences.getString("custom_time_data_other_key", this.context.getResources().getString(R.string.select_reminder_time));
        // Row order fixes the positions onOptionSelected handles: 0 stop, 1 custom time, 2 next
        // full hour, 3 to 10 the fixed intervals; onTimeSet overwrites index 1. A view made again
        // lists them afresh.
        this.items.clear();
        this.items.add(new ListItem(this.context.getResources().getString(R.string.stop_reminder_title)));
        this.items.add(new ListItem(string));
        this.items.add(new ListItem(this.context.getResources().getString(R.string.head_clock)));
        this.items.add(new ListItem("00:05"));
        this.items.add(new ListItem("00:10"));
        this.items.add(new ListItem("00:15"));
        this.items.add(new ListItem("00:30"));
        this.items.add(new ListItem("01:00"));
        this.items.add(new ListItem("03:00"));
        this.items.add(new ListItem("06:00"));
        this.items.add(new ListItem("24:00"));
        OptionAdapter optionAdapter = new OptionAdapter(this.context, this.items, this, "other_reminder_position");
        this.adapter = optionAdapter;
        this.reminderList.setAdapter(optionAdapter);
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // A new list is made on each attach, so rows from an earlier attach are not reused.
        this.preferences = new PreferenceStore(context);
        this.items = new ArrayList();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onPause() {
        // Closes an open time picker when the fragment pauses. The field keeps its reference.
        super.onPause();
        Dialog dialog = this.timePicker;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override // callbacks.PrayerSource
    public final void onOptionSelected(int position) {
        if (position == 0) {
            // Stop the reminder by cancelling its pending alarm
            this.preferences.putInt("other_reminder_position", position);
            AlarmManager alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
            if (alarmManager != null) {
                // cancel matches an alarm only by request code 3621 and an intent with the same
                // receiver and action. The stored interval and trigger time are left as they are.
                Intent intent = new Intent(this.context, WakeDhikrReceiver.class).setAction("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_DHIKR_ALARM");
                int i = Build.VERSION.SDK_INT;
                PendingIntent broadcast = PendingIntent.getBroadcast(this.context, 3621, intent, i >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                if (broadcast != null && (i < 31 || alarmManager.canScheduleExactAlarms())) {
                    alarmManager.cancel(broadcast);
                }
            }
        } else if (position == 1) {
            // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the current time
            // in 24-hour mode. Nothing is saved here; onTimeSet saves once a time is confirmed.
            Calendar calendar = Calendar.getInstance();
            int i2 = calendar.get(11);
            int i3 = calendar.get(12);
            if (getActivity() != null) {
                this.timePicker = new TimePickerDialog(getActivity(), this, i2, i3, true);
                this.timePicker.setTitle(requireContext().getResources().getString(R.string.select_reminder_time));
                // The dialog is not shown while the activity is finishing. The warning toast below
                // appears either way.
                if (!getActivity().isFinishing()) {
                    Dialog dialog = this.timePicker;
                    if (dialog != null && !dialog.isShowing()) {
                        this.timePicker.show();
                    }
                }
            }
            Toast.makeText(this.context, "لا ينصح بوضع تكرار التذكير لاقل من 10 دقائق حفاظا على عمرالبطارية", Toast.LENGTH_LONG).show();
        } else if (position == 2) {
            // Remind at the start of the next full hour
            this.preferences.putInt("other_reminder_position", position);
            Calendar calendar2 = Calendar.getInstance();
            // Fields 11 to 14 are hour, minute, second and millisecond. At 14:37 the trigger
            // becomes 15:00:00.000. At 23:37 the hour becomes 24, and the lenient Calendar rolls
            // it to 00:00 the next day.
            calendar2.set(11, calendar2.get(11) + 1);
            calendar2.set(12, 0);
            calendar2.set(13, 0);
            calendar2.set(14, 0);
            this.preferences.putLong("other_reminder_time", calendar2.getTimeInMillis());
            // Reads back the value just written. The 900000 default applies only if nothing is
            // stored under that key.
            PrayerHelper.scheduleDhikrAlarm(this.context, this.preferences.getLong("other_reminder_time", 900000L));
            Context context = this.context;
            Toast.makeText(context, context.getResources().getString(R.string.started_toast), Toast.LENGTH_LONG).show();
        } else if (position == 3) {
            // Rows 3 to 10 store their interval in milliseconds and schedule now plus that
            // interval: 300000 is 5 minutes, 600000 is 10, and so on up to 86400000, which is 24
            // hours. These values match the row labels. Only row 3 adds the warning toast.
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 300000L);
            scheduleReminder(300000L);
            Toast.makeText(this.context, "لا ينصح بوضع تكرار التذكير لاقل من 10 دقائق حفاظا على عمرالبطارية", Toast.LENGTH_LONG).show();
        } else if (position == 4) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 600000L);
            scheduleReminder(600000L);
        } else if (position == 5) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 900000L);
            scheduleReminder(900000L);
        } else if (position == 6) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 1800000L);
            scheduleReminder(1800000L);
        } else if (position == 7) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 3600000L);
            scheduleReminder(3600000L);
        } else if (position == 8) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 10800000L);
            scheduleReminder(10800000L);
        } else if (position == 9) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 21600000L);
            scheduleReminder(21600000L);
        } else if (position == 10) {
            this.preferences.putInt("other_reminder_position", position);
            this.preferences.putLong("other_reminder_data", 86400000L);
            scheduleReminder(86400000L);
        }
        // Runs for every position, including ones that match no branch and change nothing, so the
        // list redraws after each tap.
        OptionAdapter optionAdapter = this.adapter;
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    @Override // android.app.TimePickerDialog.OnTimeSetListener
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // A duration of 0:00 is refused with a short toast, and nothing is stored or scheduled.
        if (hourOfDay == 0 && minute == 0) {
            Context context = this.context;
            Toast.makeText(context, context.getResources().getString(R.string.time_limit_toast), Toast.LENGTH_SHORT).show();
            return;
        }
        // The long literal keeps the product in long arithmetic. For example, 1:30 gives 3600000 +
        // 1800000 = 5400000 ms.
        long j = hourOfDay * 3600000L;
        long j2 = minute * 60000L;
        this.preferences.putInt("other_reminder_position", 1);
        PreferenceStore preferenceStore = this.preferences;
        long j3 = j + j2;
        preferenceStore.putLong("other_reminder_data", j3);
        scheduleReminder(j3);
        // The label is not zero-padded, so 9 hours 5 minutes is stored and shown as 9:5.
        this.preferences.putString("custom_time_data_other_key", hourOfDay + ":" + minute);
        // Index 1 exists only after onCreateView has filled the list. On an empty list this set
        // throws.
        this.items.set(1, new ListItem(hourOfDay + ":" + minute));
        OptionAdapter optionAdapter = this.adapter;
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets the next trigger to the current time plus the interval. For example, 600000 gives a
     * trigger 10 minutes from now. It then schedules that trigger and confirms with a toast.
     */
    public final void scheduleReminder(long interval) {
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        this.preferences.putLong("other_reminder_time", timeInMillis + interval);
        PrayerHelper.scheduleDhikrAlarm(this.context, this.preferences.getLong("other_reminder_time", 900000L));
        Context context = this.context;
        Toast.makeText(context, context.getResources().getString(R.string.started_toast), Toast.LENGTH_LONG).show();
    }
}
