/*
 * Shows a screen of six toggles, each bound to a boolean preference key, with a banner ad unless
 * ad_removed_key is set. onCreate wires the toolbar and list, then starts a LoaderThread with this
 * activity as its ItemsLoader. populateItems fills the list and posts run() to the UI thread,
 * where run() attaches an AlarmsAdapter. Taps come back through onItemClicked, which flips the
 * matching preference and refreshes that row.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.prayer.ui.AlarmsAdapter;
import app.connection.PreferenceStore;

import model.ListItem;


import app.callbacks.ToggleListener;
import app.callbacks.ItemsLoader;

import app.clicks.ClickHandler;

import data.LoaderThread;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.RootCheckViewHolder;


public class AppFeaturesActivity extends AppCompatActivity implements ToggleListener, ItemsLoader, Runnable {

    public static final int DEFAULT_VALUE = 0;

    public PreferenceStore preferences;

    public ArrayList<ListItem> items;

    public RecyclerView recyclerView;
    public AlarmsAdapter adapter;
    public TextView titleView;
    public Button backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_features);

        preferences = new PreferenceStore(this);

        // The banner loads only when ad_removed_key is false or absent; otherwise the AdView is
        // simply never given a request.
        if (!preferences.getBoolean("ad_removed_key", false)) {
            AdView adView = (AdView) findViewById(R.id.adViewFeatures);
            AdRequest.Builder builder = new AdRequest.Builder();
            adView.loadAd(builder.build());
        }

        recyclerView = findViewById(R.id.app_features_recycler);
        titleView = findViewById(R.id.tool_bar_simple_title);
        backButton = findViewById(R.id.tool_bar_simple_back);

        // The list is created before the loader thread starts, so populateItems always has a list
        // to add to.
        items = new ArrayList<>();

        titleView.setText(resolveString(R.string.app_features_title));

        backButton.setOnClickListener(new ClickHandler(3, this));

        // Started last, after the views and list are assigned, because populateItems and run() use
        // items and recyclerView.
        Thread thread = new LoaderThread(this);
        thread.start();

    }

    @Override
    public void populateItems() {
        // This order fixes positions 0 to 5. onItemClicked maps positions to the same keys, so
        // both must change together.
        items.add(new ListItem(resolveString(R.string.battery_full_item_title), "battery_ok_dhikr"));
        items.add(new ListItem(resolveString(R.string.battery_low_item_title), "battery_low_dhikr"));
        items.add(new ListItem(resolveString(R.string.power_connect_item_title), "power_connect_dhikr"));
        items.add(new ListItem(resolveString(R.string.power_disconnect_item_title), "power_disconnect_dhikr"));
        items.add(new ListItem(resolveString(R.string.when_screen_on_item_title), "screen_on_dhikr"));
        items.add(new ListItem(resolveString(R.string.when_screen_off_item_title), "screen_off_dhikr"));


        // Posts run() to the UI thread, where the adapter is created and attached to the
        // RecyclerView.
        runOnUiThread(this);
    }

    @Override
    public void run() {
        // adapter stays null until this runs. onItemClicked checks for that.
        adapter = new AlarmsAdapter(this, items, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemClicked(RootCheckViewHolder holder, int position) {

        String prefKey = null;

        if (position == 0) {
            prefKey = "battery_ok_dhikr";
        }
        else if (position == 1) {
            prefKey = "battery_low_dhikr";
        }
        else if (position == 2) {
            prefKey = "power_connect_dhikr";
        }
        else if (position == 3) {
            prefKey = "power_disconnect_dhikr";
        }
        else if (position == 4) {
            prefKey = "screen_on_dhikr";
        }
        else if (position == 5) {
            prefKey = "screen_off_dhikr";
        }

        // Positions outside 0 to 5 match no key and are ignored without changing anything.
        if (prefKey == null) return;

        // An absent key reads as false, so the first tap stores true and a second tap stores
        // false.
        preferences.putBoolean(prefKey, !preferences.getBoolean(prefKey, false));

        // Rebinds only the tapped row so it shows the new value. For example, a tap at position 2
        // flips power_connect_dhikr and refreshes row 2 alone.
        if (adapter != null) adapter.notifyItemRangeChanged(position, 1);
    }

    /**
     * Looks up a string resource through this activity's Resources.
     */
    public final String resolveString(int resource) {
        return getResources().getString(resource);
    }
}
