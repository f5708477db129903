/*
 * Drives a settings screen whose main list has five headings, with five sub-adapters built for
 * volume, feature toggles, alarm times, sound choices and app info. loadItems fills the item lists
 * and posts run, which builds the sub-adapters and the main SettingsItemAdapter. Toggle clicks
 * arrive in onItemClicked, which flips a boolean in PreferenceStore and then schedules or cancels
 * the matching alarm through PrayerHelper. Time picks arrive in onTimeSet, which saves an "H:MM"
 * string and reschedules, with timePickerTarget naming which of four times is being set.
 * onItemSelected either starts a consent info update or shows the info dialog.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import app.activity.listener.SettingsClickListener;
import app.activity.listener.SettingsConsentListener;
import app.connection.PreferenceStore;
import app.prayer.PrayerHelper;
import app.prayer.ui.ItemListAdapter;
import app.prayer.ui.PrayerAdapter;
import app.prayer.ui.RadioAdapter;
import app.prayer.ui.SettingsItemAdapter;
import app.prayer.ui.AlarmsAdapter;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.res.ResourcesCompat;
import app.prayer.ThreadLocalHolder;


import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import java.util.ArrayList;

import model.ListItem;

import callback.FunctionOwner;
import callback.ActionHost;
import callback.ItemClickListener;
import callback.OptionSelectListener;
import callback.SettingsOwner;
import callback.VolumeHost;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.notification.receiver.ActiveReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.EveningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MorningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.StopReceiver;

import viewholders.RootCheckViewHolder;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

public class SettingsActivity extends AppCompatActivity implements FunctionOwner, SettingsOwner, ItemClickListener, VolumeHost, ActionHost, OptionSelectListener, Runnable, TimePickerDialog.OnTimeSetListener {

    public static final int DEFAULT_POSITION = 0;
    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the activity is started; results go to an EmptyCallback.
     */
    public final androidx.activity.result.ActivityResultLauncher permissionLauncher;
    /**
     * Chooses what onTimeSet saves: 0 is the stop time, 1 the start time, 2 evening and 3 morning,
     * the same order as timeItems. Any other value only refreshes the list.
     */
    public int timePickerTarget = 0;
    /**
     * run fills this with the five sub-adapters in a fixed order and passes it to the main
     * adapter.
     */
    public ArrayList adapters;
    public AlarmsAdapter toggleAdapter;
    public PrayerAdapter volumeAdapter;
    public RadioAdapter soundAdapter;
    public ItemListAdapter infoAdapter;
    public ArrayList volumeItems;
    public ArrayList soundItems;
    public ArrayList infoItems;
    public SettingsItemAdapter adapter;
    public ArrayList mainItems;
    public ArrayList toggleItems;
    public SettingsItemAdapter timeAdapter;
    public ArrayList timeItems;
    public RecyclerView settingsRecycler;
    public TimePickerDialog timePickerDialog;
    public AlertDialog permissionDialog;
    public PreferenceStore prefs;
    public Button backButton;
    public TextView titleView;
    public PrayerHelper alarmScheduler;
    public AlertDialog infoDialog;
    /**
     * Holds the consent information obtained in onItemSelected; it stays null until the first
     * consent request.
     */
    public ConsentInformation adsConfig;
    public ConsentForm billingHelper;

    public SettingsActivity() {
        StartActivityForResult permissionContract = new StartActivityForResult();
        this.permissionLauncher = this.registerForActivityResult(permissionContract, new callback.EmptyCallback(15));
    }

    @Override
    public final void onItemClicked(RootCheckViewHolder holder, int position) {
        String key;

        // Positions follow toggleItems order. For positions 0 to 2 the stored flag is flipped
        // first and then read back, so the default given to getBoolean never applies and the alarm
        // action matches the new value.
        if (position == 0) {
            toggleSetting(holder, "stop_while_enabled");

            if (prefs.getBoolean("stop_while_enabled", false)) {
                alarmScheduler.getClass();
                PrayerHelper.scheduleActivePrayer(this, prefs.getString("start_alarm_time_key", "8:00"));
                alarmScheduler.getClass();
                PrayerHelper.scheduleStopAlarm(this, prefs.getString("stop_alarm_time_key", "23:00"));
            } else {
                alarmScheduler.getClass();
                // Turning the feature off cancels both the start and stop alarms; each cancel
                // names its receiver class, action and request code.
                PrayerHelper.cancelAlarm(3022, this, ActiveReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_ACTIVE_PRAYER");
                alarmScheduler.getClass();
                PrayerHelper.cancelAlarm(3021, this, StopReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_STOP_PRAYER");
            }
            return;
        } else if (position == 1) {
            toggleSetting(holder, "evening_alarm_enabled_key");

            if (prefs.getBoolean("evening_alarm_enabled_key", true)) {
                alarmScheduler.getClass();
                PrayerHelper.scheduleEveningAlarm(this, prefs.getString("evening_alarm_time_key", "19:00"));
            } else {
                alarmScheduler.getClass();
                PrayerHelper.cancelAlarm(2321, this, EveningReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_EVENING_ALARM");
            }
            return;
        } else if (position == 2) {
            toggleSetting(holder, "morning_alarm_enabled_key");

            if (prefs.getBoolean("morning_alarm_enabled_key", true)) {
                alarmScheduler.getClass();
                PrayerHelper.scheduleMorningAlarm(this, prefs.getString("morning_alarm_time_key", "9:00"));
            } else {
                alarmScheduler.getClass();
                PrayerHelper.cancelAlarm(4321, this, MorningReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_MORNING_ALARM");
            }
            return;
        } else if (position == 3) {
            // Without overlay permission the flag is left unchanged and the permission dialog is
            // shown instead, unless the activity is finishing or the dialog is already showing.
            if (!Settings.canDrawOverlays(this)) {
                if (!isFinishing()) {
                    if (permissionDialog != null && !permissionDialog.isShowing()) {
                        permissionDialog.show();
                    }
                }
                return;
            } else {
                key = "prayer_screen_enabled";
            }
        } else if (position == 4) {
            key = "vibration_enabled";
        } else {
            // Positions above 4 change nothing.
            return;
        }

        toggleSetting(holder, key);
    }

    public final Drawable getIconDrawable(int iconId) {
        Resources resources = getResources();
        ThreadLocal cache = ThreadLocalHolder.local;
        // A null theme means theme attributes inside the drawable are not resolved.
        return ResourcesCompat.getDrawable(resources, iconId, (Resources.Theme) null);
    }

    @Override
    public final void loadItems() {

        // Five headings; run builds the five sub-adapters in this order: volume, toggles, times,
        // sound choices, info.
        mainItems.add(new ListItem(resString(R.string.notification_sound), R.drawable.icon_audio));
        mainItems.add(new ListItem(resString(R.string.features), R.drawable.icon_settings));
        mainItems.add(new ListItem(resString(R.string.set_time_title), R.drawable.icon_time));
        mainItems.add(new ListItem(resString(R.string.notification_type), R.drawable.icon_notifications));
        mainItems.add(new ListItem(resString(R.string.app_info_title), R.drawable.icon_perm));

        volumeItems.add(new ListItem(resString(R.string.volume_title)));

        // Each toggle row carries its preference key, and the order here sets the positions
        // handled in onItemClicked.
        toggleItems.add(new ListItem(resString(R.string.stop_when_enabled), "stop_while_enabled"));
        toggleItems.add(new ListItem(resString(R.string.start_evening_alarm_enabled), "evening_alarm_enabled_key"));
        toggleItems.add(new ListItem(resString(R.string.start_morning_alarm_enabled), "morning_alarm_enabled_key"));
        toggleItems.add(new ListItem(resString(R.string.start_prayer_screen_title), "prayer_screen_enabled"));
        toggleItems.add(new ListItem(resString(R.string.vibration_enabled_title), "vibration_enabled"));

        // The order here matches timePickerTarget values 0 to 3 in onTimeSet.
        timeItems.add(new ListItem(resString(R.string.set_alarms_stop_time)));
        timeItems.add(new ListItem(resString(R.string.set_alarms_start_time)));
        timeItems.add(new ListItem(resString(R.string.set_evening_thikr_alarm_time)));
        timeItems.add(new ListItem(resString(R.string.set_morning_time_title)));

        soundItems.add(new ListItem(resString(R.string.alarm)));
        soundItems.add(new ListItem(resString(R.string.notification)));
        soundItems.add(new ListItem(resString(R.string.media)));

        // Index 0 leads to the consent request and any other index to the info dialog, as handled
        // in onItemSelected.
        infoItems.add(new ListItem(resString(R.string.ad_preferences)));
        infoItems.add(new ListItem(resString(R.string.app_info_title)));

        // Every list is complete before run is posted to the UI thread to build adapters from it.
        runOnUiThread(this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        prefs = new PreferenceStore(this);
        alarmScheduler = new PrayerHelper();
        settingsRecycler = (RecyclerView) findViewById(R.id.settings_recycler);
        titleView = (TextView) findViewById(R.id.tool_bar_simple_title);
        backButton = (Button) findViewById(R.id.tool_bar_simple_back);
        // All item lists and the adapter list are created before LoaderThread starts, because
        // loadItems and run add to these lists without creating them.
        mainItems = new ArrayList();
        adapters = new ArrayList();
        volumeItems = new ArrayList();
        toggleItems = new ArrayList();
        timeItems = new ArrayList();
        soundItems = new ArrayList();
        infoItems = new ArrayList();
        titleView.setText(resString(R.string.settings));
        backButton.setOnClickListener(new SettingsClickListener(this, 3));
        Context context = this;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        // Inflated against the screen's root layout without attaching, so the view gets layout
        // params for that parent while the dialog owns it.
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog, (ViewGroup) findViewById(R.id.settings_activity_screen_layout), false);
        View dialogIconView = (Button) dialogView.findViewById(R.id.root_dialog_icon);
        TextView dialogTitleView = (TextView) dialogView.findViewById(R.id.root_dialog_title);
        TextView dialogTextView = (TextView) dialogView.findViewById(R.id.root_dialog_text);
        View dialogYesView = (Button) dialogView.findViewById(R.id.root_dialog_yes_btn);
        View dialogNoView = (Button) dialogView.findViewById(R.id.root_dialog_no_btn);
        dialogIconView.setBackground(getIconDrawable(R.drawable.icon_perm));
        dialogTitleView.setText(resString(R.string.permission_title));
        dialogTextView.setText(resString(R.string.permission_text));
        dialogYesView.setOnClickListener(new SettingsClickListener(this, 1));
        dialogNoView.setOnClickListener(new SettingsClickListener(this, 2));
        alertDialogBuilder.setView(dialogView);
        permissionDialog = alertDialogBuilder.create();

        Context infoContext = this;
        AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(infoContext);
        View infoView = getLayoutInflater().inflate(R.layout.layout_info, (ViewGroup) findViewById(R.id.settings_activity_screen_layout), false);
        infoView.setOnClickListener(new SettingsClickListener(this, 0));
        alertDialogBuilder2.setView(infoView);
        infoDialog = alertDialogBuilder2.create();
        new data.LoaderThread(this).start();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // All three dialogs are dismissed on pause so none stays attached to a window that is
        // going away; timePickerDialog may still be null here.
        if (permissionDialog != null) {
            permissionDialog.dismiss();
        }
        if (timePickerDialog != null) {
            timePickerDialog.dismiss();
        }

        if (infoDialog != null) {
            infoDialog.dismiss();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();

        // adapter stays null until run has executed, so a resume before that skips the refresh.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Each branch saves the picked time as "H:MM" and then schedules right away from the stored
        // value, so the fallback defaults never apply.
        if (timePickerTarget == 0) {
            saveTime(hourOfDay, minute, "stop_alarm_time_key");
            alarmScheduler.getClass();
            PrayerHelper.scheduleStopAlarm(this, prefs.getString("stop_alarm_time_key", "23:00"));
        } else if (timePickerTarget == 1) {
            saveTime(hourOfDay, minute, "start_alarm_time_key");
            alarmScheduler.getClass();
            PrayerHelper.scheduleActivePrayer(this, prefs.getString("start_alarm_time_key", "8:00"));
        } else if (timePickerTarget == 2) {
            saveTime(hourOfDay, minute, "evening_alarm_time_key");
            alarmScheduler.getClass();
            PrayerHelper.scheduleEveningAlarm(this, prefs.getString("evening_alarm_time_key", "19:00"));
        } else if (timePickerTarget == 3) {
            saveTime(hourOfDay, minute, "morning_alarm_time_key");
            alarmScheduler.getClass();
            PrayerHelper.scheduleMorningAlarm(this, prefs.getString("morning_alarm_time_key", "9:00"));
        }

        // The main list is refreshed even when timePickerTarget matched no branch.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onItemSelected(int clickedItem) {
        if (clickedItem == 0) {
            // The consent request runs later on the main thread instead of within this call.
            // adsConfig keeps the provided holder.
            ConsentRequestParameters.Builder params = new ConsentRequestParameters.Builder();
            ConsentRequestParameters requestParams = params.build();
            ConsentInformation consentInformation = adsConfig = UserMessagingPlatform.getConsentInformation(this);
            SettingsConsentListener consentListener = new SettingsConsentListener(this);
            callback.EmptyCallback failureCallback = new callback.EmptyCallback(16);
            // ConsentRequestParameters are built with defaults; success is delivered to
            // SettingsConsentListener and failure to an EmptyCallback.
            consentInformation.requestConsentInfoUpdate(this, requestParams, consentListener, failureCallback);
        } else {
            // The info dialog is not shown while the activity is finishing, and show is skipped if
            // it is already visible.
            if (isFinishing()) {
                return;
            }
            if (infoDialog != null && !infoDialog.isShowing()) {
                infoDialog.show();
            }
        }
    }

    @Override
    public final void run() {

        volumeAdapter = new PrayerAdapter(this, volumeItems, this);
        toggleAdapter = new AlarmsAdapter(this, toggleItems, this);
        timeAdapter = new SettingsItemAdapter(this, timeItems, this);
        soundAdapter = new RadioAdapter(this, soundItems, this);
        infoAdapter = new ItemListAdapter(this, infoItems, this);

        adapters.add(volumeAdapter);
        adapters.add(toggleAdapter);
        adapters.add(timeAdapter);
        adapters.add(soundAdapter);
        adapters.add(infoAdapter);

        // The main adapter receives the five headings and the five sub-adapters together, in the
        // order set above.
        adapter = new SettingsItemAdapter(this, mainItems, adapters);
        settingsRecycler.setAdapter(adapter);
    }

    public final void toggleSetting(RootCheckViewHolder holder, String key) {
        // A key that is not set counts as false. The icon reflects the new value: a key that was
        // true becomes false and gets the empty box, and one that was false or missing becomes
        // true and gets the checked box.
        boolean isActive = prefs.getBoolean(key, false);

        prefs.putBoolean(key, !isActive);

        int iconDrawable = isActive
                ? R.drawable.ic_baseline_check_box_outline_blank_24
                : R.drawable.ic_baseline_check_box_24;

        holder.checkButton.setBackground(getIconDrawable(iconDrawable));
    }

    public final String resString(int resId) {
        // Shorthand for the string resource lookups used throughout this screen.
        return getResources().getString(resId);
    }

    /**
     * Minutes are zero-padded and the hour is not, so 8:05 is stored as "8:05".
     */
    public final void saveTime(int hour, int minute, String key) {
        // Minute 0 becomes "00", so 19:00 is stored as "19:00", the same form as the defaults read
        // in onTimeSet.
        prefs.putString(key, String.valueOf(hour) + ":" + (minute < 10 ? "0" : "") + minute);
    }
}
