/*
 * Lists names in a RecyclerView. onCreate wires the toolbar title and back button, creates an
 * empty list and starts a LoaderThread with this activity as listener. initData appends the
 * PrayerHelper.loadNames results and posts run to the UI thread, which attaches a LanguageAdapter
 * over the list. Sharing a row sends its title and text through a chooser.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.prayer.PrayerHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.prayer.ui.LanguageAdapter;

import viewholders.NameViewHolder;

import callback.DataLoadListener;
import callback.NameClickListener;

import data.LoaderThread;

import nordemex.mahammad.xxx.nordemex.R;

public class NameActivity extends AppCompatActivity
        implements NameClickListener, DataLoadListener, Runnable {

    public RecyclerView nameRecycler;
    public ArrayList nameItems;
    public PrayerHelper nameStore;
    public TextView titleView;
    public Button backButton;

    @Override
    public final void initData() {
        // Appends to the list created in onCreate, so onCreate must run first. The adapter is only
        // made afterwards in run, so it sees the list already filled.
        nameItems.addAll(
                nameStore.loadNames(this));
        runOnUiThread(this);
    }

    @Override
    public final void shareItem(NameViewHolder holder) {
        // The title and text are separated by three line breaks, as in MainActivity.shareItem.
        String text = holder.nameTitle.getText().toString()
                + "\n\n\n" +
                holder.nameText.getText().toString();
        try {
            Intent shareIntent =
                    new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
            startActivity(Intent.createChooser(shareIntent,
                    getResources().getString(R.string.share)));
        } catch (ActivityNotFoundException activityNotFoundException) {
            // An ActivityNotFoundException is swallowed, so a share with no handler does nothing.
            activityNotFoundException.fillInStackTrace();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        nameRecycler = findViewById(R.id.name_recycler);
        titleView = findViewById(R.id.tool_bar_simple_title);
        backButton = findViewById(R.id.tool_bar_simple_back);

        nameItems = new ArrayList();
        nameStore = new PrayerHelper();

        titleView.setText(getResources().getString(R.string.name_title));
        backButton.setOnClickListener(v -> {
            finish();
        });

        // Started only after nameItems and nameStore exist, because initData uses both.
        new LoaderThread(this).start();
    }

    @Override
    public final void run() {
        LanguageAdapter nameAdapter = new LanguageAdapter(
                this, nameItems, this);
        nameRecycler.setAdapter(nameAdapter);
    }
}
