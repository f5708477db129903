/*
 * Shows a daily screen with one reminder row and two counters, tahlil and istighfar, nested in one
 * RecyclerView. onCreate wires the toolbar and starts a LoaderThread with this activity as its
 * ItemsLoader. populateItems may start PrayerService, fills three one-item lists, and wraps them
 * in a DailyTasksAdapter and two CountAdapters. It then posts run() to the UI thread, which hands
 * all three to a NestedListAdapter. Counter events return through CountListener: onCountClick
 * resets a counter at 1, and shareCounter sends a row's text through the share chooser.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.prayer.ui.CountAdapter;
import app.prayer.ui.DailyTasksAdapter;
import app.prayer.ui.NestedListAdapter;

import model.PrayerItem;
import model.ListItem;

import viewholders.RootCountViewHolder;

import app.callbacks.CountListener;
import app.callbacks.ItemsLoader;

import app.clicks.ClickHandler;

import data.LoaderThread;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

public class DailyActivity extends AppCompatActivity implements ItemsLoader, Runnable, CountListener {

    public static final int DEFAULT_VALUE = 0;

    public RecyclerView recyclerView;
    public DailyTasksAdapter reminderAdapter;
    public CountAdapter tahlilAdapter;
    public CountAdapter istighfarAdapter;

    public ArrayList adapters;
    public ArrayList reminderItems;
    public ArrayList tahlilItems;
    public ArrayList istighfarItems;

    public TextView titleView;
    public Button backButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily);

        recyclerView = findViewById(R.id.daily_recycler_view);
        titleView = findViewById(R.id.tool_bar_simple_title);
        backButton = findViewById(R.id.tool_bar_simple_back);

        // All four lists are created before the loader thread starts, because populateItems adds
        // to them.
        adapters = new ArrayList();
        reminderItems = new ArrayList();
        tahlilItems = new ArrayList();
        istighfarItems = new ArrayList();

        titleView.setText(getResources().getString(R.string.daily_dhikr_title));

        backButton.setOnClickListener(new ClickHandler(4, this));

        Thread thread = new LoaderThread(this);
        thread.start();

    }

    @Override
    public void populateItems() {

        // On API 33 and above, the service starts only when allow_notification in main_key is
        // true. Below API 33, which has no notification permission, it always starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !getSharedPreferences("main_key", Context.MODE_PRIVATE).getBoolean("allow_notification", false)) {

        }
        else {
            Intent prayerServers = new Intent(this, PrayerService.class);
            // startService can throw on API 26 and above when a background start is not allowed.
            // The fallback then starts it as a foreground service. Below API 26 the exception is
            // swallowed and no service starts.
            try {
                startService(prayerServers);
            }
            catch (Exception e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(prayerServers);
                }
            }
        }

        reminderItems.add(new ListItem("تذكير يومي"));

        tahlilItems.add(new PrayerItem("لا اله الا الله", "1"));
        istighfarItems.add(new PrayerItem("\u0627\u0644\u0644\u0651\u064e\u0647\u064f\u0645\u0651\u064e \u0623\u064e\u0646\u0652\u062a\u064e \u0631\u064e\u0628\u0651\u0650\u064a \u0644\u0627\u064e \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0623\u064e\u0646\u0652\u062a\u064e\u060c \u062e\u064e\u0644\u064e\u0642\u0652\u062a\u064e\u0646\u0650\u064a \u0648\u064e\u0623\u064e\u0646\u064e\u0627 \u0639\u064e\u0628\u0652\u062f\u064f\u0643\u064e\u060c \u0648\u064e\u0623\u064e\u0646\u064e\u0627 \u0639\u064e\u0644\u064e\u0649 \u0639\u064e\u0647\u0652\u062f\u0650\u0643\u064e \u0648\u064e\u0648\u064e\u0639\u0652\u062f\u0650\u0643\u064e \u0645\u064e\u0627 \u0627\u0633\u0652\u062a\u064e\u0637\u064e\u0639\u0652\u062a\u064f\u060c \u0623\u064e\u0639\u064f\u0648\u0630\u064f \u0628\u0650\u0643\u064e \u0645\u0650\u0646\u0652 \u0634\u064e\u0631\u0651\u0650 \u0645\u064e\u0627 \u0635\u064e\u0646\u064e\u0639\u0652\u062a\u064f\u060c \u0623\u064e\u0628\u064f\u0648\u0621\u064f \u0644\u064e\u0643\u064e \u0628\u0650\u0646\u0650\u0639\u0652\u0645\u064e\u062a\u0650\u0643\u064e \u0639\u064e\u0644\u064e\u064a\u0651\u064e\u060c \u0648\u064e\u0623\u064e\u0628\u064f\u0648\u0621\u064f \u0644\u064e\u0643\u064e \u0628\u0650\u0630\u064e\u0646\u0652\u0628\u0650\u064a\u061b \u0641\u064e\u0627\u063a\u0652\u0641\u0650\u0631\u0652 \u0644\u0650\u064a\u061b \u0641\u064e\u0625\u0650\u0646\u0651\u064e\u0647\u064f \u0644\u0627\u064e \u064a\u064e\u063a\u0652\u0641\u0650\u0631\u064f \u0627\u0644\u0630\u0651\u064f\u0646\u064f\u0648\u0628\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0623\u064e\u0646\u0652\u062a", "1"));

        // The counter adapters get this activity as their CountListener, which routes taps to
        // onCountClick and sharing to shareCounter.
        reminderAdapter = new DailyTasksAdapter(this, reminderItems);
        tahlilAdapter = new CountAdapter(this, tahlilItems, this, 1);
        istighfarAdapter = new CountAdapter(this, istighfarItems, this, 2);

        // The adapters are handed to NestedListAdapter in this add order: reminder, then tahlil,
        // then istighfar.
        adapters.add(reminderAdapter);
        adapters.add(tahlilAdapter);
        adapters.add(istighfarAdapter);

        // Posts run() to the UI thread, where the nested adapter is built and attached to the
        // RecyclerView.
        runOnUiThread(this);

    }

    @Override
    public void onCountLongClick(RootCountViewHolder holder, int position) {

    }

    @Override
    public void onCountClick(RootCountViewHolder holder, int position) {

        TextView countView = holder.numberButton;
        // parseInt throws NumberFormatException if the button text is not a plain integer, and
        // nothing here catches it.
        int currentCount = Integer.parseInt(countView.getText().toString());

        // Only a displayed count of exactly 1 is handled. It shows the end toast and sets the text
        // to 0, so 1 becomes 0. Any other value, such as 3 or 0, leaves the text unchanged in this
        // method.
        if (currentCount == 1) {
            Toast.makeText(this, getResources().getString(R.string.count_end_toast), Toast.LENGTH_LONG).show();
            countView.setText(String.valueOf(0));
        }

    }

    @Override
    public void run() {
        // Wraps the three section adapters in one NestedListAdapter so a single RecyclerView shows
        // every section.
        NestedListAdapter adapter = new NestedListAdapter(this, adapters, 0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void shareCounter(RootCountViewHolder holder) {
        // Shares whatever text the row's prayerText view currently shows.
        String title = holder.prayerText.getText().toString();

        try {
            Intent i = new Intent(Intent.ACTION_SEND);
            i.setType("text/plain");
            i.putExtra(Intent.EXTRA_TEXT, title);
            // The chooser lets the user pick a target app. If no activity can handle it, the
            // ActivityNotFoundException is caught below and only its stack trace is printed.
            startActivity(Intent.createChooser(i, getResources().getString(R.string.share)));
        }
        catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
