/*
 * Shows a menu list and opens the chosen screen. onCreate loads a banner ad unless the stored flag
 * says ads were removed, wires the toolbar, and hands the activity to a LoaderThread as its
 * DataLoader. loadNames fills items with title and icon pairs and posts run() to the UI thread,
 * which attaches a SettingsItemAdapter with this activity as its ItemClickListener. Its
 * openActivityAt maps a row index to NameActivity or PrayerActivity together with a type string.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.prayer.ui.SettingsItemAdapter;

import model.ListItem;


import callbacks.ItemClickListener;
import callbacks.DataLoader;

import listeners.ClickListener;
import data.LoaderThread;

import nordemex.mahammad.xxx.nordemex.R;


import java.util.ArrayList;

/**
 * Menu screen with six entries. The order of the adds in loadNames must match the indexes in
 * openActivityAt.
 */
public class ZikirlerActivity extends AppCompatActivity implements DataLoader, Runnable, ItemClickListener {

    public static final int NO_FLAG = 0;

    public Button backButton;
    public RecyclerView recyclerView;
    public ArrayList items;
    public TextView titleView;

    /**
     * Every item carries a string resource title and a drawable id. runOnUiThread must come after
     * the last add so that run() sees all six rows.
     */
    @Override
    public final void loadNames() {
        String nameTitle = stringOf(R.string.name_title);
        int bookDrawable = R.drawable.icon_book;

        // Positions 0..5 follow the add order here: name, evening, morning, quran, tesbih, sleep.
        // Reordering these adds requires the same change to openActivityAt.
        ListItem title = new ListItem(nameTitle, bookDrawable);
        items.add(title);

        String eveningTitle = stringOf(R.string.evening_prayer_title);
        int eveningDrawable = R.drawable.icon_evening;
        ListItem evening = new ListItem(eveningTitle, eveningDrawable);
        items.add(evening);

        String morningTitle = stringOf(R.string.morning_prayer_title);
        int morningDrawable = R.drawable.icon_sunny;
        ListItem morning = new ListItem(morningTitle, morningDrawable);
        items.add(morning);

        String eche_Title = stringOf(R.string.quran_prayer_title);
        int eche_Drawable = R.drawable.icon_eco;
        ListItem eche = new ListItem(eche_Title, eche_Drawable);
        items.add(eche);

        String tesbih_Title = stringOf(R.string.tesbih_title);
        int tesbih_Drawable = R.drawable.icon_spa;
        ListItem tesbih = new ListItem(tesbih_Title, tesbih_Drawable);
        items.add(tesbih);

        String sleep_Title = stringOf(R.string.sleep_title);
        int sleep_Drawable = R.drawable.icon_sleep;
        ListItem sleep = new ListItem(sleep_Title, sleep_Drawable);
        items.add(sleep);

        runOnUiThread(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zikirler);

        // Reads the "ad_removed_key" flag from the private "main_key" preferences; a missing flag
        // counts as false, so the ad is requested.
        SharedPreferences preferences = getSharedPreferences("main_key", MODE_PRIVATE);
        boolean isAdRemoved = preferences.getBoolean("ad_removed_key", false);

        if (!isAdRemoved) {
            AdView adView = (AdView) findViewById(R.id.adViewPrayer);
            AdRequest.Builder adConfig = new AdRequest.Builder();
            adView.loadAd(adConfig.build());
        }

        recyclerView = (RecyclerView) findViewById(R.id.zikirler_recycler);
        titleView = (TextView) findViewById(R.id.tool_bar_simple_title);
        backButton = (Button) findViewById(R.id.tool_bar_simple_back);
        // items must exist before the thread starts, since loadNames adds to it.
        items = new ArrayList();

        titleView.setText(stringOf(R.string.dhikrs));
        backButton.setOnClickListener(new ClickListener(12, this));
        LoaderThread thread = new LoaderThread(this);
        thread.start();
    }

    @Override
    public final void onDataLoaded() {

    }

    public final String stringOf(int id) {
        String value = getResources().getString(id);
        return value;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK to the intent and puts the type string under the "prayer_extras"
     * extra, e.g. "evening" for row 1.
     */
    public final void launchActivity(Class c, String prayerType) {
        Intent i = new Intent(this, c);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("prayer_extras", prayerType);
        startActivity(i);
    }

    /**
     * Called on the UI thread from loadNames through runOnUiThread; the adapter gets this activity
     * as its ItemClickListener.
     */
    @Override
    public final void run() {
        SettingsItemAdapter adapter = new SettingsItemAdapter(this, items, this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Any index outside 0 to 5 falls through the switch and opens nothing. Rows 1 to 5 all open
     * PrayerActivity and differ only in the type string.
     */
    @Override
    public final void openActivityAt(int index) {
        switch (index) {
            case 0:
                launchActivity(NameActivity.class, "name");
                break;
            case 1:
                launchActivity(PrayerActivity.class, "evening");
                break;
            case 2:
                launchActivity(PrayerActivity.class, "morning");
                break;
            case 3:
                launchActivity(PrayerActivity.class, "quran");
                break;
            case 4:
                launchActivity(PrayerActivity.class, "tesbih");
                break;
            case 5:
                launchActivity(PrayerActivity.class, "sleep");
                break;
        }
    }
}
