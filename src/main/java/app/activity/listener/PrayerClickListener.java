/*
 * Handles every tap on the prayer screen by a fixed action code: it shows the dialog, deletes the
 * selected prayer from its database table and the list, closes dialogs, or steps the counter text
 * size up or down. It reads and changes state held on the PrayerActivity, such as dialog,
 * dismissHandler, items, selectedPosition and countAdapter, so the activity must set these before
 * taps arrive.
 */
package app.activity.listener;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.annotation.NonNull;

import database.DatabaseHelper;
import nordemex.mahammad.xxx.nordemex.application.activity.PrayerActivity;

public final class PrayerClickListener implements View.OnClickListener {

    @NonNull
    public final PrayerActivity activity;

    /**
     * Fixed per instance: 0 shows the dialog, 1 deletes, 2 closes through dismissHandler, 3 and 4
     * close the dialog, 5 enlarges the text, and any other value shrinks it.
     */
    public final int action;

    public PrayerClickListener(@NonNull PrayerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // No dialog is shown once the activity is finishing, nor a second time while it is
                // already showing.
                if (!activity.isFinishing()) {
                    if (activity.dialog != null && !activity.dialog.isShowing()) {
                        activity.dialog.show();
                    }
                }
                return;
            case 1: {
                DatabaseHelper helper = DatabaseHelper.getInstance(activity);
                // The table name comes from the activity's prayerKey, so each key selects its own
                // table.
                String table = activity.prayerKey;
                // The name is read before removeItem shifts the list, so the deleted row matches
                // the selected item. selectedPosition must be a valid index into items.
                String name = ((model.PrayerItem) activity.items.get(activity.selectedPosition)).text;
                // Whether the delete succeeds, throws, or is skipped for a null database, the item
                // is still removed from the list below.
                try {
                    SQLiteDatabase database = helper.getDatabase();
                    if (database != null) {
                        // The prayer name is bound as an argument instead of being spliced into the SQL
                        database.delete(table, "prayer=?", new String[]{String.valueOf(name)});
                    }
                } catch (SQLException e) {
                    e.fillInStackTrace();
                }
                activity.removeItem(activity.selectedPosition);
                if (activity.dismissHandler != null) {
                    activity.dismissHandler.dismiss();
                }
                return;
            }
            case 2:
                if (activity.dismissHandler != null) {
                    activity.dismissHandler.dismiss();
                }
                return;
            // Codes 3 and 4 act the same: they only close the dialog, if there is one.
            case 3:
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                return;
            case 4:
                if (activity.dialog != null) {
                    activity.dialog.dismiss();
                }
                return;
            case 5:
                if (activity.countAdapter != null) {
                    // Text size steps by 1.0 while below selectedTextSize; for example, base 14 and max
                    // 16 give 15, then 16, then no change. Rows 0 to items.size() are then
                    // refreshed either way.
                    if (activity.countAdapter.baseTextSize <
                        activity.countAdapter.selectedTextSize) {
                        activity.countAdapter.baseTextSize += 1.0f;
                    }
                    activity.countAdapter.notifyItemRangeChanged(0, activity.items.size());
                }
                return;
            // Any other code shrinks the text by 1.0 while it is above defaultTextSize; for
            // example, base 16 and default 14 give 15, then 14, then no change.
            default:
                if (activity.countAdapter != null) {
                    if (activity.countAdapter.defaultTextSize <
                        activity.countAdapter.baseTextSize) {
                        activity.countAdapter.baseTextSize -= 1.0f;
                    }
                    activity.countAdapter.notifyItemRangeChanged(0, activity.items.size());
                }
        }
    }
}
