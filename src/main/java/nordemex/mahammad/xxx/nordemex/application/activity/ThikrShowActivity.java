/*
 * Shows one screen built from three small lists: one randomly picked item from the names data, a
 * fixed title, and one randomly picked text from the "quran" prayer list. onCreate creates every
 * list and hands the activity to a LoaderThread as its DataLoader. loadNames fills the lists and
 * then posts run() to the UI thread, which wraps them in adapters and attaches them to the
 * RecyclerView. Those adapters call back into this activity to share, copy, refresh a text or
 * reset a counter view.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.prayer.PrayerHelper;

import app.connection.PreferenceStore;

import app.prayer.ui.ItemListAdapter;
import app.prayer.ui.LanguageAdapter;
import app.prayer.ui.PrayerAdapter;

import app.prayer.ui.NestedListAdapter;

import model.ListItem;
import model.PrayerItem;
import model.LanguageItem;

import database.DatabaseHelper;

import viewholders.NameViewHolder;
import viewholders.OverlayViewHolder;
import viewholders.PrayerViewHolder;

import callbacks.DataLoader;
import callbacks.NameShareListener;
import callbacks.PrayerAdapterListener;
import callbacks.PrayerShareListener;

import listeners.ClickListener;
import data.LoaderThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.library.OverlayView;

public class ThikrShowActivity extends AppCompatActivity implements PrayerAdapterListener, NameShareListener, PrayerShareListener, DataLoader, Runnable {

    public static final int NO_FLAG = 0;

    public TextView toolbarTitle;
    public Button backButton;

    public RecyclerView recyclerView;

    public LanguageAdapter randomAdapter;
    public ItemListAdapter titleAdapter;
    public PrayerAdapter textAdapter;
    public ArrayList adapters;

    public ArrayList randomList;
    public ArrayList titles;
    public ArrayList texts;

    public ArrayList allItems;
    public ArrayList quranItems;

    public PreferenceStore preferences;
    public PrayerHelper dataSource;

    /**
     * Sends the text through the system share sheet as plain text; if no activity can take the
     * intent, the exception is printed and nothing else happens.
     */
    public final void shareText(String shareText) {
        try {
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String shareSub = shareText;
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareSub);

            String shareTitle = getResources().getString(R.string.share);
            startActivity(Intent.createChooser(sharingIntent, shareTitle));

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills allItems and quranItems, then puts at most one entry into randomList and texts, and
     * always exactly one title into titles. The emptiness checks guard Random.nextInt, which needs
     * a size above zero; with 5 items, nextInt(5) gives a position from 0 to 4. All adds must
     * finish before runOnUiThread, because run() builds the adapters over these same lists.
     */
    @Override
    public final void loadNames() {
        // Copy the bundled database only once
        if (!preferences.getBoolean("database_copied_key", false)) {
            DatabaseHelper helper = DatabaseHelper.getInstance(ThikrShowActivity.this);

            // The flag is set only once copyDatabase succeeds, so a failed copy is tried again.
            try {
                helper.copyDatabase(ThikrShowActivity.this);
                preferences.putBoolean("database_copied_key", true);
            } catch (IOException e) {
                e.fillInStackTrace();
            }
        }

        allItems.addAll(dataSource.loadNames(ThikrShowActivity.this));
        quranItems.addAll(dataSource.loadPrayerTimes(ThikrShowActivity.this, "quran"));

        if (allItems != null && !allItems.isEmpty()) {
            int size = allItems.size();
            Random random = new Random();

            int randomPosition = random.nextInt(size);
            randomList.add((LanguageItem) allItems.get(randomPosition));
        }

        titles.add(new ListItem(getResources().getString(R.string.overlay_title)));

        if (quranItems != null && !quranItems.isEmpty()) {
            int size = quranItems.size();
            Random random = new Random();

            int randomPosition = random.nextInt(size);
            PrayerItem item = (PrayerItem) quranItems.get(randomPosition);
            // Only the picked item's text is kept, wrapped in a ListItem for the text adapter.
            texts.add(new ListItem(item.text));
        }
        runOnUiThread(this);
    }

    /**
     * Puts the holder's OverlayView back to the start state its constructor sets: no animation
     * running, first phrase, empty arc and a first step limit of 11 degrees; invalidate redraws it
     * in that state.
     */
    @Override
    public final void resetOverlay(OverlayViewHolder holder) {
        OverlayView overlayView = holder.overlayView;
        overlayView.touchState = 0;
        overlayView.phraseIndex = 0;
        overlayView.progressAngle = 0f;
        overlayView.progressLimit = 11f;
        overlayView.invalidate();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thikr_show);
        preferences = new PreferenceStore(this);

        recyclerView = (RecyclerView) findViewById(R.id.show_recycler);

        toolbarTitle = (TextView) findViewById(R.id.tool_bar_simple_title);
        backButton = (Button) findViewById(R.id.tool_bar_simple_back);

        // The lists must exist before the loader thread starts, because loadNames adds to them.
        adapters = new ArrayList();
        randomList = new ArrayList();
        titles = new ArrayList();
        texts = new ArrayList();

        allItems = new ArrayList();
        quranItems = new ArrayList();

        dataSource = new PrayerHelper();

        toolbarTitle.setText(getResources().getString(R.string.app_name));
        backButton.setOnClickListener(new ClickListener(11, this));
        // The thread gets this activity as its DataLoader; the RecyclerView has no adapter until
        // loadNames posts run().
        LoaderThread thread = new LoaderThread(this);
        thread.start();
    }

    /**
     * Runs on the UI thread after loadNames. The adapters go into the adapters list in the order
     * random item, title, text, and all three report back to this activity as their listener.
     */
    @Override
    public final void run() {
        randomAdapter = new LanguageAdapter(this, randomList, this);
        titleAdapter = new ItemListAdapter(this, titles, this);
        textAdapter = new PrayerAdapter(this, texts, this);
        adapters.add(randomAdapter);
        adapters.add(titleAdapter);
        adapters.add(textAdapter);

        NestedListAdapter adapter = new NestedListAdapter(this, adapters,
                1);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Swaps the shown text for another random Quran item; the pick may be the same item again, and
     * with an empty list the text is left as it is.
     */
    @Override
    public final void refresh(PrayerViewHolder holder) {
        if (quranItems != null && !quranItems.isEmpty()) {

            int size = quranItems.size();

            Random random = new Random();

            int randomPosition = random.nextInt(size);
            PrayerItem item = (PrayerItem) quranItems.get(randomPosition);

            holder.prayerTitle.setText(item.text);
        }
    }

    /**
     * Copies whatever the holder currently shows, so after refresh() it copies the new text; the
     * clip label is the app name.
     */
    @Override
    public final void copy(PrayerViewHolder holder) {
        Object systemService = getSystemService(Context.CLIPBOARD_SERVICE);
        ClipboardManager clipboard = (ClipboardManager) systemService;

        CharSequence copiedText = holder.prayerTitle.getText();
        String mainTitle = getResources().getString(R.string.app_name);

        ClipData clip = ClipData.newPlainText(mainTitle, copiedText);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Shares title and text separated by one blank line, e.g. "Title\n\nText".
     */
    @Override
    public final void shareItem(NameViewHolder holder) {
        StringBuilder builder = new StringBuilder();

        builder.append(holder.nameTitle.getText().toString());
        builder.append("\n");
        builder.append("\n");

        builder.append(holder.nameText.getText().toString());
        shareText(builder.toString());
    }

    @Override
    public final void share(PrayerViewHolder holder) {
        String shareText = holder.prayerTitle.getText().toString();
        shareText(shareText);
    }
}
