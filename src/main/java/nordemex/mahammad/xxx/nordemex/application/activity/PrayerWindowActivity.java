/*
 * Settings screen for a small overlay window that shows a randomly picked entry of DHIKRS on top
 * of other apps. onCreate may load a banner ad, binds the toolbar, prepares an overlay-permission
 * dialog and starts a LoaderThread. loadInBackground fills one item list per section and posts run
 * to the UI thread. run wraps each list in its adapter and nests them under a NestedListAdapter,
 * passing this activity as the listener to the section adapters. onItemClicked toggles the enabled
 * preference. onItemSelected adds the overlay view directly through WindowManager and schedules
 * its removal after a stored delay. Both check the overlay permission first and open the
 * permission dialog when it is missing.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import app.receiver.WindowRemover;

import java.util.ArrayList;
import java.util.Random;

import app.prayer.ui.AlarmsAdapter;
import app.prayer.ui.NestedListAdapter;
import app.prayer.ui.SettingsItemAdapter;
import app.prayer.ui.ItemListAdapter;
import app.prayer.ui.SettingsAdapter;

import callback.CheckItemListener;
import callback.WindowHost;
import callback.PreviewListener;
import callback.LoadCallback;
import callback.ShowTimeListener;
import callback.TextSizeListener;
import callback.TextColorListener;

import model.SettingItem;
import app.connection.PreferenceStore;
import viewholders.RootCheckViewHolder;
import data.LoaderThread;


import app.activity.listener.IndexedClickListener;
import app.activity.listener.PrayerWindowClickListener;

import nordemex.mahammad.xxx.nordemex.R;

public class PrayerWindowActivity extends AppCompatActivity implements LoadCallback, Runnable, WindowHost,
        CheckItemListener, PreviewListener, TextSizeListener, ShowTimeListener, TextColorListener {

    public RecyclerView recyclerView;
    public TextView title;
    public Button backButton;

    public AlertDialog permissionDialog;
    public ItemListAdapter previewAdapter;
    public SettingsItemAdapter settingsAdapter, sizeAdapter, timeAdapter;
    public NestedListAdapter nestedListAdapter;
    public SettingsAdapter titleAdapter;
    public SettingsAdapter adapter;
    public AlarmsAdapter alarmsAdapter;

    /**
     * sections holds the two top-level adapters of the nested list. adapters holds the five row
     * adapters, added in the same order as the mainItems rows.
     */
    public ArrayList sections, adapters;

    public ArrayList mainItems, titleItems, startItems, previewItems
            , sizeItems, timeItems, colorItems;

    public PreferenceStore preferenceStore;

    /**
     * Fixed set of eight strings written as Unicode escapes. onItemSelected picks one of them at
     * random for the overlay text.
     */
    public static final String[] DHIKRS = {"\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647",
            "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650",
            "\u0644\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u0627 \u0642\u064f\u0648\u0651\u064e\u0629\u064e \u0625\u0650\u0644\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u064e\u0647\u0650",
            "\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647",
            "\u0644\u064e\u0627 \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u064e\u0647\u064f",
            "\u0627\u0644\u0652\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f",
            "\u0627\u0644\u0652\u0644\u064e\u0651\u0647\u064f\u0645 \u0635\u064e\u0644\u0650\u0651 \u0648\u064e\u0633\u064e\u0644\u0650\u0645 \u0648\u064e\u0628\u064e\u0627\u0631\u0650\u0643 \u0639\u064e\u0644\u064e\u0649 \u0633\u064e\u064a\u0650\u0651\u062f\u0650\u0646\u064e\u0627 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f",
            "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0647"};

    public final ActivityResultLauncher permissionLauncher;

    public PrayerWindowActivity(){

        super();

        // Registered in the constructor, before the activity is created, because result launchers
        // have to be registered before the activity is started. The result goes to an
        // EmptyCallback.
        StartActivityForResult contract = new StartActivityForResult();
        permissionLauncher = registerForActivityResult(contract, new callback.EmptyCallback(14));
    }


    @Override
    public final void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_prayer_window);

        preferenceStore = new PreferenceStore(this);

        // An ad is requested only while the removal flag is unset. When the flag is set, the view
        // never gets a request.
        boolean adRemoved = preferenceStore.getBoolean("ad_removed_key", false);

        if(!adRemoved){

            AdView adView = findViewById(R.id.adViewPrayerWindow);

            AdRequest.Builder adRequest = new AdRequest.Builder();

            AdRequest request = adRequest.build();
            adView.loadAd(request);
        }

        recyclerView = findViewById(R.id.prayer_window_recycler);
        title = findViewById(R.id.tool_bar_simple_title);
        backButton = findViewById(R.id.tool_bar_simple_back);

        sections = new ArrayList<>();
        mainItems = new ArrayList<>();
        adapters = new ArrayList<>();
        titleItems = new ArrayList<>();
        startItems = new ArrayList<>();
        previewItems = new ArrayList<>();
        sizeItems = new ArrayList<>();
        timeItems = new ArrayList<>();
        colorItems = new ArrayList<>();

        title.setText(getResString(R.string.prayer_window_title));
        backButton.setOnClickListener(new PrayerWindowClickListener(this, 2));

        AlertDialog.Builder permissionBuilder = new AlertDialog.Builder(this);
        ViewGroup permissionGroup = findViewById(R.id.prayer_window_activity_screen_layout);

        View permissionView = getLayoutInflater().inflate(R.layout.layout_dialog, permissionGroup, false);

        Button icon = permissionView.findViewById(R.id.root_dialog_icon);
        TextView titleText = permissionView.findViewById(R.id.root_dialog_title);
        TextView infoText = permissionView.findViewById(R.id.root_dialog_text);
        Button yes = permissionView.findViewById(R.id.root_dialog_yes_btn);
        Button no = permissionView.findViewById(R.id.root_dialog_no_btn);

        icon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_perm, null));

        titleText.setText(getResString(R.string.permission_title));
        infoText.setText(getResString(R.string.permission_text));

        // The yes and no buttons share one listener class and are told apart by codes 0 and 1. The
        // back button uses code 2.
        yes.setOnClickListener(new PrayerWindowClickListener(this, 0));
        no.setOnClickListener(new PrayerWindowClickListener(this, 1));

        permissionBuilder.setView(permissionView);

        permissionDialog = permissionBuilder.create();

        LoaderThread runnable = new LoaderThread(this);
        runnable.start();
    }

    public final String getResString(int id){

        return getResources().getString(id);
    }

    @Override
    public final void loadInBackground(){

        titleItems.add(new SettingItem(getResString(R.string.prayer_window_title)));
        // Carries the same preference key that onItemClicked toggles.
        startItems.add(new SettingItem(getResString(R.string.prayer_window_start_text), "window_enabled_key"));
        previewItems.add(new SettingItem(getResString(R.string.preview_title)));
        sizeItems.add(new SettingItem(getResString(R.string.size_title)));
        timeItems.add(new SettingItem(getResString(R.string.show_time)));
        // Eight color rows, each carrying a color resource id, all fed to the color adapter.
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.white));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.colorOrange1));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.colorGreen));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.colorRed));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.colorYellow));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.blueToolBar));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.pink_color));
        colorItems.add(new SettingItem(getResString(R.string.default_prayer), R.color.desert_color));

        // Five top-level rows, each with an icon, in the same order as the adapters that run adds:
        // enable, preview, size, time, color.
        mainItems.add(new SettingItem(getResString(R.string.prayer_window_title), R.drawable.icon_desktop));
        mainItems.add(new SettingItem(getResString(R.string.preview_title), R.drawable.icon_preview));
        mainItems.add(new SettingItem(getResString(R.string.size_title), R.drawable.icon_format_size));
        mainItems.add(new SettingItem(getResString(R.string.show_time), R.drawable.icon_timer));
        mainItems.add(new SettingItem(getResString(R.string.text_color), R.drawable.icon_color_lens));

        runOnUiThread(this);
    }

    @Override
    public final void run(){

        previewAdapter = new ItemListAdapter(this, previewItems, this);
        alarmsAdapter = new AlarmsAdapter(this, startItems, this);
        // The casts pick the constructor overload for each listener role, since this activity
        // implements several listener interfaces.
        sizeAdapter = new SettingsItemAdapter((Context) this, sizeItems, (TextSizeListener) this);
        timeAdapter = new SettingsItemAdapter((Context) this, timeItems, (ShowTimeListener) this);
        adapter = new SettingsAdapter((Context) this, colorItems, (TextColorListener) this);

        adapters.add(alarmsAdapter);
        adapters.add(previewAdapter);
        adapters.add(sizeAdapter);
        adapters.add(timeAdapter);
        adapters.add(adapter);

        titleAdapter = new SettingsAdapter((Context) this, titleItems, (WindowHost) this);
        settingsAdapter = new SettingsItemAdapter(this, mainItems, adapters);

        sections.add(titleAdapter);
        sections.add(settingsAdapter);

        // The nested adapter gets the title section and the settings section, in that order.
        nestedListAdapter = new NestedListAdapter(this, sections, 1);
        recyclerView.setAdapter(nestedListAdapter);
    }

    @Override
    public final void onItemClicked(RootCheckViewHolder viewHolder, int position){

        // Nothing is toggled without overlay permission, so the stored flag can only change once
        // drawing over other apps is allowed.
        boolean allowed = Settings.canDrawOverlays(this);

        if(allowed){

            boolean enabled = preferenceStore.getBoolean("window_enabled_key"
                    , false);

            preferenceStore.putBoolean("window_enabled_key", !enabled);

            // The icon follows the new value. If the flag was true it becomes false and shows the
            // empty box; if it was false it becomes true and shows the checked box.
            int id = enabled ? R.drawable.ic_baseline_check_box_outline_blank_24 : R.drawable.ic_baseline_check_box_24;

            Drawable drawable = ResourcesCompat.getDrawable(getResources(), id, null);

            viewHolder.checkButton.setBackground(drawable);
        }else{

            if(isFinishing()){

                return;
            }

            if (permissionDialog != null && !permissionDialog.isShowing()) {

                permissionDialog.show();
            }
        }
    }

    @Override
    public final void onItemSelected(int position){

        boolean allowed = Settings.canDrawOverlays(this);

        if(allowed){

            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            View mView = View.inflate(this, R.layout.layout_show, null);

            TextView textView = mView.findViewById(R.id.root_show_title);

            // Stored as a color resource id that defaults to white, and turned into an actual
            // color on the next line.
            int themeColor = preferenceStore.getInt("theme_color", R.color.white);

            textView.setTextColor(getResources().getColor(themeColor, null));

            // Read straight from the underlying preferences because the size is a float. 12 is
            // used when nothing has been saved.
            float saved = preferenceStore.preferences.getFloat("window_text_size_key", 12.0F);

            textView.setTextSize(saved);

            Random random = new Random();
            // nextInt(8) returns 0 to 7, so the index is always valid for DHIKRS.
            int randomNum = random.nextInt(DHIKRS.length);
            textView.setText(DHIKRS[randomNum]);

            // A tap on the overlay goes to an IndexedClickListener that holds this view.
            mView.setOnClickListener(new IndexedClickListener(this, 2, mView));

            int type;

            // From Android O on, app overlays have to use TYPE_APPLICATION_OVERLAY. Older versions
            // use TYPE_PHONE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                type = WindowManager.LayoutParams.TYPE_PHONE;
            }

            WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();

            windowParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            windowParams.type = type;
            windowParams.format = PixelFormat.TRANSLUCENT;
            // Not focusable and not touch-modal, so keys and touches outside the small window
            // still reach whatever is underneath, while taps on the window reach its click
            // listener.
            windowParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            windowParams.gravity = Gravity.TOP | Gravity.END;

            windowManager.addView(mView, windowParams);

            // Removal runs on a Handler bound to the current thread after the stored delay in
            // milliseconds, 5000 by default. Each call adds a new window with its own scheduled
            // removal.
            new Handler().postDelayed(new WindowRemover(this, 3, mView), preferenceStore.getLong("window_second_key", 5000L));

        }else{

            if(isFinishing()){

                return;
            }

            if (permissionDialog != null && !permissionDialog.isShowing()) {

                permissionDialog.show();
            }
        }
    }

    @Override
    public final void onPause(){

        super.onPause();

        // Closes the permission dialog whenever the screen leaves the foreground, so it is not
        // left open when the user comes back.
        if(permissionDialog != null){

            permissionDialog.dismiss();
        }
    }
}
