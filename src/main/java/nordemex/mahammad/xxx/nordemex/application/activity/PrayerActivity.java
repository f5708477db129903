/*
 * Shows countable prayer entries for one data set, chosen by the prayer_extras intent value, with
 * one dialog for adding entries and one for deleting them. onCreate binds the toolbar buttons,
 * builds both dialogs and starts a LoaderThread. loadInBackground copies the bundled database
 * once, tracked by a preference flag, loads the entries for prayerKey into items and posts run to
 * the UI thread, where the CountAdapter is created over that same list. After that, items is
 * shared with the adapter. A tap decrements a row and removes it once it reaches one, a long tap
 * records the row and opens the delete dialog, and savePrayer inserts into the table named by
 * prayerKey before putting the entry at the top.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.res.ResourcesCompat;


import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.activity.listener.PrayerClickListener;
import app.activity.listener.PrayerInputListener;

import data.LoaderThread;

import java.io.IOException;
import java.util.ArrayList;

import app.prayer.ui.CountAdapter;

import database.DatabaseHelper;

import model.PrayerItem;

import viewholders.RootCountViewHolder;

import callback.PrayerItemListener;
import callback.LoadCallback;

import app.connection.PreferenceStore;
import app.prayer.PrayerHelper;

import nordemex.mahammad.xxx.nordemex.R;

public class PrayerActivity extends AppCompatActivity implements LoadCallback, Runnable, PrayerItemListener{

    public RecyclerView recyclerView;
    public Button addButton, biggerButton, smallerButton;
    public TextView title;

    public PrayerHelper prayerHelper;
    /**
     * Backing list shared with countAdapter. Every change to it has to be followed by a notify
     * call on the adapter, as removeItem and savePrayer do.
     */
    public ArrayList items;
    public PreferenceStore preferences;
    public CountAdapter countAdapter;

    /**
     * dialog holds the add form and dismissHandler holds the delete confirmation. Both are built
     * once in onCreate and only shown later.
     */
    public AlertDialog dialog, dismissHandler;

    /**
     * Index of the row last tapped or long-tapped. It is set before the delete dialog can open.
     */
    public int selectedPosition;

    public static final int INITIAL_POSITION = 0;

    /**
     * Names both the data set that is loaded and the database table that savePrayer inserts into.
     * onCreate overwrites it before the loader starts.
     */
    public String prayerKey = "evening";

    @Override
    public final void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);

        preferences = new PreferenceStore(this);

        Intent intent = getIntent();

        if(intent != null){

            Bundle bundle = intent.getExtras();

            if(bundle != null){

                // The default applies when the key is absent from the extras; without extras the
                // field keeps the same default.
                prayerKey = bundle.getString("prayer_extras", "evening");
            }
        }
        
        recyclerView = findViewById(R.id.prayer_recycler);

        title = findViewById(R.id.dhikr_tool_bar_title);
        addButton = findViewById(R.id.tool_add_btn);
        biggerButton = findViewById(R.id.tool_bar_bigger);
        smallerButton = findViewById(R.id.tool_bar_smaller);

        items = new ArrayList<>();
        prayerHelper = new PrayerHelper();

        title.setText(getResources().getString(R.string.dhikrs));

        addButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.normal_add, null));
        // Each PrayerClickListener gets this activity and its own code. The codes 0 to 6 are
        // spread over the toolbar buttons and the dialog buttons.
        addButton.setOnClickListener(new PrayerClickListener(this, 0));

        biggerButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.normal_circle_add, null));
        biggerButton.setOnClickListener(new PrayerClickListener(this, 5));

        smallerButton.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.normal_circle_remove, null));
        smallerButton.setOnClickListener(new PrayerClickListener(this, 6));

        AlertDialog.Builder addBuilder = new AlertDialog.Builder(this);
        ViewGroup addGroup = findViewById(R.id.prayer_activity_screen_layout);

        // Inflated against the screen layout without being attached, so the root still gets layout
        // parameters while the dialog owns the view.
        View addView = getLayoutInflater().inflate(R.layout.layout_add, addGroup, false);

        Button writeBtn = addView.findViewById(R.id.root_add_write_btn);
        Button exitBtn = addView.findViewById(R.id.root_add_exit_btn);
        Button closeBtn = addView.findViewById(R.id.root_add_close_btn);
        EditText prayerEdit = addView.findViewById(R.id.root_add_prayer_edit);
        EditText countEdit = addView.findViewById(R.id.root_add_count_edit);

        writeBtn.setOnClickListener(new PrayerInputListener(this, prayerEdit, countEdit));

        exitBtn.setOnClickListener(new PrayerClickListener(this, 3));
        closeBtn.setOnClickListener(new PrayerClickListener(this, 4));

        addBuilder.setView(addView);

        dialog = addBuilder.create();

        AlertDialog.Builder deleteBuilder = new AlertDialog.Builder(this);
        ViewGroup deleteGroup = findViewById(R.id.prayer_activity_screen_layout);

        View deleteView = getLayoutInflater().inflate(R.layout.layout_delete, deleteGroup, false);

        Button goBtn = deleteView.findViewById(R.id.delete_dialog_go_btn);
        Button exitBtn2 = deleteView.findViewById(R.id.delete_dialog_exit_btn);

        goBtn.setOnClickListener(new PrayerClickListener(this, 1));
        exitBtn2.setOnClickListener(new PrayerClickListener(this, 2));

        deleteBuilder.setView(deleteView);

        dismissHandler = deleteBuilder.create();

        // Started after prayerKey has been read from the intent, because loadInBackground reads it
        // right away.
        LoaderThread runnable = new LoaderThread(this);
        runnable.start();
    }

    @Override
    public final void loadInBackground(){

        String key = prayerKey;

        // copies the bundled database on first start
        if(!preferences.getBoolean("database_copied_key", false)){

            DatabaseHelper databaseHelper = DatabaseHelper.getInstance(this);

            try {
                databaseHelper.copyDatabase(this);
                // The flag is set only after a successful copy. An IOException leaves it false, so
                // the copy is tried again on the next load.
                preferences.putBoolean("database_copied_key", true);
            } catch (IOException e) {
                e.fillInStackTrace();
            }
        }

        // Appends rather than replaces, so items must be empty here, as it is right after
        // onCreate. Otherwise rows would appear twice.
        items.addAll(PrayerHelper.loadPrayerTimes(this, key));

        runOnUiThread(PrayerActivity.this);
    }

    @Override
    public final void run(){

        // The adapter is built over the same items list, so later in-place changes to items reach
        // it without creating a new adapter.
        countAdapter = new CountAdapter(this, items, this, 0);

        recyclerView.setAdapter(countAdapter);
    }

    /**
     * Does nothing until the adapter exists. This keeps an early call from changing the list
     * behind the adapter's back.
     */
    public final void removeItem(int position){

        if(countAdapter != null){

            items.remove(position);
            // notifies the adapter's observers of the removal and the shifted range
            countAdapter.notifyItemRemoved(position);
            // With 5 items and position 1, four remain and the range starts at 1 with count 3.
            countAdapter.notifyItemRangeChanged(position, items.size() - position);
        }
    }

    @Override
    public final void onCountClick(RootCountViewHolder viewHolder, int position){

        selectedPosition = position;

        TextView textView = viewHolder.numberButton;

        // The current count is read back from the row's text, so that text has to hold a plain
        // integer.
        int count = Integer.parseInt(textView.getText().toString());

        // The on-screen number and the row's item change; the table keeps its number. For example
        // 3, 2, 1, then the next tap removes the item.
        if(count > 1){

            count -= 1;

            textView.setText(String.valueOf(count));
            ((PrayerItem) items.get(position)).number = String.valueOf(count);
        }else{

            removeItem(position);
        }
    }

    @Override
    public final void onCountLongClick(RootCountViewHolder viewHolder, int position){

        // Recorded even when the dialog ends up not being shown, so it always holds the last
        // long-tapped row.
        selectedPosition = position;

        // A dialog is not shown while the activity is finishing, because its window may already be
        // going away.
        if(isFinishing()){

            return;
        }

        // The isShowing check stops repeated long taps from showing the same dialog again.
        if (dismissHandler != null && !dismissHandler.isShowing()) {

            dismissHandler.show();
        }
    }

    @Override
    public final void shareCounter(RootCountViewHolder viewHolder){

        String prayer = viewHolder.prayerText.getText().toString();
        String count = viewHolder.numberButton.getText().toString();

        // A prayer text X with a count of 33 is shared as X, then a blank line, then 33.
        String shareDhikr = prayer + "\n\n" + count;

        try {

            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, shareDhikr);

            // The chooser lets the user pick a sharing app. When no activity can handle the
            // intent, the ActivityNotFoundException is caught so the screen does not crash.
            startActivity(Intent.createChooser(intent, getResources().getString(R.string.share)));
        } catch (ActivityNotFoundException e) {
            
            e.fillInStackTrace();
        }
    }

    public final void savePrayer(String prayer, int count){

        DatabaseHelper helper = DatabaseHelper.getInstance(this);
        String prayerKey = this.prayerKey;

        // counts below one are stored as three
        int number = count < 1 ? 3 : count;
        // Stays -1 when the database is null or the insert throws. insert also returns -1 when it
        // fails, so one check covers all three cases.
        long rowId = -1;

        try {

            SQLiteDatabase database = helper.getDatabase();

            if (database != null) {

                ContentValues values = new ContentValues();
                values.put("prayer", prayer);
                values.put("number", Integer.valueOf(number));
                // The table name comes from prayerKey, so a key with no matching table makes the
                // insert fail and return -1.
                rowId = database.insert(prayerKey, null, values);
            }
        } catch (SQLException e) {

            e.fillInStackTrace();
        }

        // A prayer that was not stored is not shown, since it would be gone after a restart.
        if (rowId == -1) {
            return;
        }

        // Uses the same default as the stored number: a count of 0 shows as 3 and a count of 7
        // shows as 7. The entry goes to index 0, so it appears at the top.
        items.add(INITIAL_POSITION, new PrayerItem(prayer, count < 1 ? String.valueOf(3) : String.valueOf(count)));

        if(countAdapter != null){

            // Refreshes the whole list, because inserting at index 0 shifts every row.
            countAdapter.notifyDataSetChanged();
        }
    }
}
