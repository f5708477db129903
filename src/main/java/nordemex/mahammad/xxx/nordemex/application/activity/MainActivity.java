/*
 * Builds the main screen as one RecyclerView whose NestedListAdapter stacks six child adapters: a
 * header, the menu, one random item from loadNames, a random dhikr card, an overlay title and a
 * random dhikr counter. onCreate creates the preference store, the empty lists and the exit
 * dialog, then starts a LoaderThread with this activity as its DataLoadListener. initData fills
 * the lists, copies the database on first start, starts the service and schedules alarms, then
 * posts run to the UI thread. run builds the adapters and chains the notification, exact-alarm and
 * overlay permission dialogs. The activity is also the click callback for every adapter: share,
 * copy, refresh, counter and menu navigation.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.app.AlarmManager;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import app.connection.PreferenceStore;

import app.prayer.ui.SettingsAdapter;
import app.prayer.ui.ItemListAdapter;
import app.prayer.ui.LanguageAdapter;
import app.prayer.ui.PrayerAdapter;
import app.prayer.ui.CountAdapter;
import app.prayer.ui.NestedListAdapter;

import model.ListItem;
import model.LanguageItem;
import model.PrayerItem;

import viewholders.RootCountViewHolder;
import viewholders.NameViewHolder;
import viewholders.OverlayViewHolder;
import viewholders.PrayerViewHolder;

import app.prayer.PrayerHelper;

import database.DatabaseHelper;

import app.activity.listener.MainClickListener;
import app.activity.listener.MainDialogClickListener;

import data.LoaderThread;

import callback.CountClickListener;
import callback.DataLoadListener;
import callback.MenuClickListener;
import callback.NameClickListener;
import callback.OverlayClickListener;
import callback.PrayerClickListener;

import androidx.core.content.ContextCompat;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.library.OverlayView;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

/**
 * Passes itself as the listener to every adapter and dialog button, so all of the screen's clicks
 * land in this class.
 */
public class MainActivity extends AppCompatActivity implements MenuClickListener, DataLoadListener, PrayerClickListener,
        Runnable, CountClickListener, NameClickListener, OverlayClickListener {

    public RecyclerView mainRecycler;
    public SettingsAdapter headerAdapter;
    public SettingsAdapter menuAdapter;
    public LanguageAdapter reminderAdapter;
    public PrayerAdapter backgroundAdapter;
    public ItemListAdapter overlayTitleAdapter;
    public CountAdapter overlayAdapter;
    /**
     * Child adapters in display order. run appends them, and NestedListAdapter renders them in
     * this same sequence.
     */
    public ArrayList adapters;
    public ArrayList headerItems;
    public ArrayList menuItems;
    public ArrayList reminderItems;
    /**
     * initData replaces this with the result of PrayerHelper.loadNames. Its elements are cast to
     * LanguageItem, and the result may be null, which the later null checks allow for.
     */
    public ArrayList prayerItems;
    public ArrayList backgroundItems;
    /**
     * initData replaces this with PrayerHelper.loadPrayerTimes(this, "sleep"). Elements are cast
     * to PrayerItem, and refresh draws random entries from it.
     */
    public ArrayList dhikrItems;
    public ArrayList overlayTitleItems;
    public ArrayList overlayItems;
    public TextView titleView;
    public AlertDialog exitDialog;
    public PreferenceStore preferences;
    public AlertDialog notificationDialog;
    public AlertDialog alarmPermissionDialog;
    public AlertDialog overlayPermissionDialog;
    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the activity reaches STARTED. Results go to an EmptyCallback built with 13.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new callback.EmptyCallback(13));

    /**
     * Relies on onCreate having already created preferences and every list, since this method only
     * adds to them. It ends by posting run to the UI thread, so the adapters are built only after
     * all the lists are filled.
     */
    @Override
    public final void initData() {
        // The flag is set only once copyDatabase succeeds, so a failed copy is tried again on the
        // next start.
        if (!preferences.getBoolean("database_copied_key", false)) {
            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);
            try {
                databaseHelper.copyDatabase(this);
                preferences.putBoolean("database_copied_key", true);
            } catch (IOException exception) {
                // The exception is swallowed and loading goes on with the rest of the method.
                exception.fillInStackTrace();
            }
        }

        // Runs before the lists are filled and the alarms are scheduled. It starts the service
        // only when the permission flags read from preferences allow it.
        maybeStartService();
        // get data from database and load them
        prayerItems = PrayerHelper.loadNames(this);
        dhikrItems = PrayerHelper.loadPrayerTimes(this, "sleep");

        headerItems.add(new ListItem(getStringById(
                R.string.head_item_title)));

        // The menu order must match openActivityAt: clicked index 0 (app_name) opens
        // ReminderActivity, and index 6 (settings) falls to the else branch, SettingsActivity.
        menuItems.add(
                new ListItem(
                        getStringById(R.string.app_name),
                        R.drawable.icon_alarm));
        menuItems.add(new ListItem(
                getStringById(R.string.sounds_title),
                R.drawable.icon_volume));
        menuItems.add(new ListItem(
                getStringById(R.string.other_reminder),
                R.drawable.icon_spa));
        menuItems.add(new ListItem(
                getStringById(R.string.app_features_title),
                R.drawable.icon_eco));
        menuItems.add(new ListItem(
                getStringById(R.string.dhikrs),
                R.drawable.ic_baseline_menu_book_24));
        menuItems.add(new ListItem(
                getStringById(R.string.prayer_window_title),
                R.drawable.icon_desktop));
        menuItems.add(new ListItem(
                getStringById(R.string.settings),
                R.drawable.icon_settings));

        // add items to lists
        if (prayerItems != null && !prayerItems.isEmpty()) {
            // Adds one random entry. nextInt(size) returns 0..size-1, and the empty check is
            // needed because nextInt(0) throws IllegalArgumentException.
            reminderItems.add(
                    (LanguageItem) prayerItems.get(
                            new Random().nextInt(
                                    prayerItems.size())));
        }

        if (dhikrItems != null && !dhikrItems.isEmpty()) {
            // Picks a random dhikr and shows its text on the orange background card.
            PrayerItem dhikr =
                    (PrayerItem) dhikrItems.get(
                            new Random().nextInt(
                                    dhikrItems.size()));
            backgroundItems.add(new ListItem(
                    dhikr.text, R.drawable.background_orange3));
        }

        overlayTitleItems.add(new ListItem(
                getStringById(R.string.overlay_title)));
        // This is a second, independent draw, so the counter's dhikr can differ from the
        // background card's.
        if (dhikrItems != null && !dhikrItems.isEmpty()) {
            overlayItems.add(
                    (PrayerItem) dhikrItems.get(
                            new Random().nextInt(
                                    dhikrItems.size())));
        }

        // A stored position of 0, or the service switched off, leaves the reminder unscheduled.
        // Any other value reschedules it with the saved time, or 900000 when none is saved.
        if (preferences.getBoolean("enabled_prayer_service_key", true) && preferences.getInt(
                "reminder_position",
                0) != 0) {
            PrayerHelper.schedulePrayerAlarm(this, preferences.getLong("reminder_time",
                    900000L));
        }

        if (preferences.getBoolean("enabled_prayer_service_key", true) && preferences.getInt(
                "other_reminder_position",
                0) != 0) {
            PrayerHelper.scheduleDhikrAlarm(this, preferences.getLong(
                    "other_reminder_time",
                    900000L));
        }

        // initialize ui
        runOnUiThread(this);
    }

    /**
     * Puts the holder's OverlayView back to its start values: touch state, phrase index and angle
     * to 0, and limit to 11. It then invalidates the view so the next draw shows the reset.
     */
    @Override
    public final void resetOverlay(OverlayViewHolder holder) {
        OverlayView overlayView = holder.overlayView;
        overlayView.touchState = 0;
        overlayView.phraseIndex = 0;
        overlayView.progressAngle = 0.0F;
        overlayView.progressLimit = 11f;
        overlayView.invalidate();
    }

    /**
     * Order matters: preferences must exist before the alarm check writes to it, and every list
     * must exist before the LoaderThread starts, because initData adds to them.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        preferences = new PreferenceStore(this);
        // check alarm permission
        AlarmManager alarmManager = (AlarmManager)
                getSystemService(Context.ALARM_SERVICE);
        // canScheduleExactAlarms exists only on API 31+. Below that, alarmPermissionKey is never
        // written, and later reads fall back to their default of true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            preferences.putBoolean("alarmPermissionKey",
                    alarmManager.canScheduleExactAlarms());
        }
        mainRecycler =
                findViewById(R.id.main_recycler);
        titleView =
                findViewById(R.id.main_tool_bar_title);
        adapters = new ArrayList();
        headerItems = new ArrayList();
        menuItems = new ArrayList();
        reminderItems = new ArrayList();
        prayerItems = new ArrayList();
        backgroundItems = new ArrayList();
        dhikrItems = new ArrayList();
        overlayTitleItems = new ArrayList();
        overlayItems = new ArrayList();

        titleView.setText(getText(R.string.app_name));

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        // Inflates with the screen layout as parent but not attached, so layout params resolve
        // without adding the view to the screen. The view is then given to the dialog.
        View dialogLayout = getLayoutInflater().inflate(
                R.layout.layout_dialog,
                findViewById(
                        R.id.main_activity_screen_layout),
                false);
        Button icon =
                dialogLayout
                        .findViewById(R.id.root_dialog_icon);
        TextView title =
                dialogLayout
                        .findViewById(R.id.root_dialog_title);
        TextView description =
                dialogLayout
                        .findViewById(R.id.root_dialog_text);
        Button yesButton =
                dialogLayout
                        .findViewById(R.id.root_dialog_yes_btn);
        Button noButton =
                dialogLayout
                        .findViewById(R.id.root_dialog_no_btn);
        icon.setBackground(ResourcesCompat.getDrawable(
                getResources(),
                R.drawable.icon_exit, null));

        title.setText(getStringById(R.string.exit_title));
        description.setText(getStringById(
                R.string.exit_app_message));
        yesButton.setOnClickListener(new MainClickListener(this, 0));
        noButton.setOnClickListener(new MainClickListener(this, 1));

        dialog.setView(dialogLayout);
        exitDialog = dialog.create();

        // Started last, once the lists, preferences and exit dialog are all in place.
        new LoaderThread(this).start();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
        if (alarmPermissionDialog != null) {
            alarmPermissionDialog.dismiss();
        }
        if (overlayPermissionDialog != null) {
            overlayPermissionDialog.dismiss();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (notificationDialog != null) {
            notificationDialog.dismiss();
        }
        if (alarmPermissionDialog != null) {
            alarmPermissionDialog.dismiss();
        }
        if (overlayPermissionDialog != null) {
            overlayPermissionDialog.dismiss();
        }
        if (exitDialog != null) {
            exitDialog.dismiss();
        }
    }


    /**
     * Posted to the UI thread by initData. The order in which adapters are added below is the
     * order in which their sections appear on screen.
     */
    @Override
    public final void run() {
        // set adapters
        headerAdapter = new SettingsAdapter(
                this, headerItems, this, 1);
        menuAdapter = new SettingsAdapter(
                this, menuItems, this, 0);
        reminderAdapter = new LanguageAdapter(
                this, reminderItems, this);
        backgroundAdapter =
                new PrayerAdapter(
                        this, backgroundItems, this);
        overlayTitleAdapter = new ItemListAdapter(
                this, overlayTitleItems, this);
        overlayAdapter = new CountAdapter(
                this, overlayItems, this, 0);

        adapters.add(headerAdapter);
        adapters.add(menuAdapter);
        adapters.add(reminderAdapter);
        adapters.add(backgroundAdapter);
        adapters.add(overlayTitleAdapter);
        adapters.add(overlayAdapter);

        NestedListAdapter adapter =
                new NestedListAdapter(this, adapters, 0);
        mainRecycler.setAdapter(adapter);

        // get permissions
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.TIRAMISU &&
                !preferences.getBoolean(
                        "allow_notification", false)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.notification_title);
            dialog.setMessage(
                    R.string.notfication_send_message);
            dialog.setPositiveButton(R.string.allow_text,
                    new MainDialogClickListener(
                            this, 2));
            notificationDialog = dialog.create();
        }

        // Built on every API 31+ device, but showAlarmDialog shows it only while
        // alarmPermissionKey is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            AlertDialog.Builder dialog =
                    new AlertDialog.Builder(MainActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle(
                    R.string.notification_title);
            dialog.setMessage(
                    R.string.alarm_permission_text);
            dialog.setPositiveButton(
                    R.string.allow_text,
                    new MainDialogClickListener(
                            this, 0));
            alarmPermissionDialog = dialog.create();
        }

        // The notification dialog comes first. Only once allow_notification is set does API 33+
        // move on to the alarm dialog; until then the alarm dialog waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.TIRAMISU &&
                !preferences.getBoolean(
                        "allow_notification", false)) {
            if (!isFinishing() &&
                    notificationDialog != null &&
                    !notificationDialog.isShowing()) {
                notificationDialog.show();
            }
        } else if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.TIRAMISU &&
                preferences.getBoolean(
                        "allow_notification", false)) {
            showAlarmDialog();
        }

        // showAlarmDialog itself requires API >= S, so this branch only has an effect on API 31
        // and 32, which ask for no notification permission.
        if (Build.VERSION.SDK_INT <=
                Build.VERSION_CODES.S_V2) {
            showAlarmDialog();
        }

        // Built whenever overlay drawing is not allowed, but shown below only after the alarm and
        // notification flags both pass; below API 33 there is no notification flag to wait for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !Settings.canDrawOverlays(this)) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(MainActivity.this);
            dialog.setCancelable(false);
            dialog.setTitle(R.string.notification_title);
            dialog.setMessage(R.string.always_on_top_permission_message);
            dialog.setPositiveButton(R.string.allow_text,
                    new MainDialogClickListener(this, 1));
            overlayPermissionDialog = dialog.create();
        }

        // Example: on API 32 with exact alarms permitted and overlays not allowed, the
        // notification clause holds because 32 < 33, so the overlay dialog shows right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                preferences.getBoolean("alarmPermissionKey", true) &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                        preferences.getBoolean("allow_notification", false)) &&
                !Settings.canDrawOverlays(this)) {
            if (!isFinishing() &&
                    overlayPermissionDialog != null &&
                    !overlayPermissionDialog.isShowing()) {
                overlayPermissionDialog.show();
            }
        }

    }

    /**
     * Needs dhikrItems to be non-empty, because nextInt(0) throws. It shows a newly drawn random
     * dhikr in the holder's title.
     */
    @Override
    public final void refresh(PrayerViewHolder holder) {
        Random random = new Random();
        int index = random.nextInt(
                dhikrItems.size());
        String dhikrText = ((PrayerItem)
                dhikrItems.get(index)).text;
        holder.prayerTitle.setText(
                dhikrText);
    }

    /**
     * Copies the title text as shown, under the clip label "title", and confirms with a short
     * toast.
     */
    @Override
    public final void copy(PrayerViewHolder holder) {
        CharSequence text = holder.prayerTitle.getText();
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("title", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(this,
                getStringById(R.string.copy),
                Toast.LENGTH_SHORT).show();
    }

    public final String getStringById(int id) {
        return getResources().getString(id);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to every activity this screen opens.
     */
    public final void startActivityOf(Class activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Ignores index. A click and a long click both go to onCountEnd.
     */
    @Override
    public final void onCountClick(RootCountViewHolder holder, int index) {
        onCountEnd(holder);
    }

    @Override
    public final void shareItem(NameViewHolder holder) {
        // Joins title and text with three line breaks, so they arrive as separate paragraphs.
        String text = holder.nameTitle.getText().toString() +
                "\n\n\n" +
                holder.nameText.getText().toString();
        shareString(text);
    }

    @Override
    public final void share(PrayerViewHolder holder) {
        String prayerText = holder.prayerTitle.getText().toString();
        shareString(prayerText);
    }

    /**
     * Parses the button's text as an int, so non-numeric text throws NumberFormatException.
     * Example: "1" shows the end toast and becomes "0", while "5" or "0" is left as it is.
     */
    public final void onCountEnd(RootCountViewHolder holder) {
        TextView buttonText = holder.numberButton;
        int number = Integer.parseInt(buttonText.getText().toString());
        if (number == 1) {
            Toast.makeText(this,
                    getStringById(R.string.count_end_toast),
                    Toast.LENGTH_SHORT).show();
            buttonText.setText(String.valueOf(0));
        }
    }

    @Override
    public final void onCountLongClick(RootCountViewHolder holder, int index) {
        onCountEnd(holder);
    }

    @Override
    public final void openNameActivity() {
        startActivityOf(NameActivity.class);
    }

    /**
     * Wraps the send intent in a chooser. If no activity can handle it, the stack trace is printed
     * and nothing else happens.
     */
    public final void shareString(String text) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent,
                    getStringById(R.string.share)));
        } catch (ActivityNotFoundException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public final void shareCounter(RootCountViewHolder holder) {
        String prayerText = holder.prayerText.getText().toString();
        shareString(prayerText);
    }

    /**
     * Does not call super, so Back never finishes the activity directly. It only shows the exit
     * dialog when that dialog is not already up.
     */
    @Override
    public final void onBackPressed() {
        if (!isFinishing() &&
                exitDialog != null &&
                !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    /**
     * alarmPermissionKey is written false only in onCreate, from canScheduleExactAlarms. The
     * dialog must already have been built by run, or nothing is shown.
     */
    public final void showAlarmDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                !preferences.getBoolean("alarmPermissionKey", true) &&
                !isFinishing() &&
                alarmPermissionDialog != null &&
                !alarmPermissionDialog.isShowing()) {
            alarmPermissionDialog.show();
        }
    }

    /**
     * Starts the service only when it is enabled (default on), exact alarms are permitted or were
     * never checked, and, on API 33+, notification permission has been recorded.
     */
    public final void maybeStartService() {
        // Example: on API 30 the alarm key is never written and the API is below TIRAMISU, so the
        // service starts unless it was switched off.
        if (preferences.getBoolean("enabled_prayer_service_key", true) &&
                preferences.getBoolean("alarmPermissionKey", true) &&
                (Build.VERSION.SDK_INT <
                        Build.VERSION_CODES.TIRAMISU ||
                        preferences.getBoolean("allow_notification", false))) {
            startPrayerService();
        }
    }

    public final void startPrayerService() {
        Intent intent = new Intent(this, PrayerService.class);
        // From API 26 a service started this way is expected to call startForeground soon after,
        // so ContextCompat.startForegroundService is used there, with plain startService below.
        if (Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.O) {
            ContextCompat.startForegroundService(this, intent);
        } else {
            startService(intent);
        }
    }

    @Override
    public final void onRequestPermissionsResult(
            int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1423 is handled. On a grant it records allow_notification, then
        // retries both the alarm dialog and the service start, which were waiting on that flag. On
        // a denial nothing is stored, and the dialog is built again on the next load.
        if (requestCode == 1423) {
            if (grantResults.length > 0 &&
                    grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                preferences.putBoolean("allow_notification", true);
                showAlarmDialog();
                maybeStartService();
            }
        }
    }

    /**
     * Indices 0 to 5 map to fixed activities. Any other value, including a negative one, opens
     * SettingsActivity.
     */
    @Override
    public final void openActivityAt(int index) {
        Class activityClass;
        if (index == 0) {
            activityClass = ReminderActivity.class;
        } else if (index == 1) {
            activityClass = SoundActivity.class;
        } else if (index == 2) {
            activityClass = OtherReminderActivity.class;
        } else if (index == 3) {
            activityClass = AppFeaturesActivity.class;
        } else if (index == 4) {
            activityClass = ZikirlerActivity.class;
        } else if (index == 5) {
            activityClass = PrayerWindowActivity.class;

        } else {
            activityClass = SettingsActivity.class;
        }
        startActivityOf(activityClass);
    }
}
