package data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import database.DatabaseHelper;
import model.ListItem;

/**
 * The user's own sounds, kept in the bundled database: table "path_table" for the reminder
 * and "path_table_other" for the other reminder, each row a title and a file path.
 */
public class PathRepository {

    public final DatabaseHelper helper;

    public PathRepository(Context context) {
        helper = DatabaseHelper.getInstance(context);
    }

    public static PathRepository getInstance(Context context) {
        return new PathRepository(context);
    }

    /** The saved sounds of one table, oldest first, as ListItem(title, path). */
    public ArrayList<ListItem> getPaths(String table) {
        ArrayList<ListItem> items = new ArrayList<>();
        SQLiteDatabase database = helper.getDatabase();
        if (database == null) {
            return items;
        }
        try (Cursor cursor = database.query(table, new String[]{"title", "path"},
                null, null, null, null, "rowid")) {
            while (cursor.moveToNext()) {
                items.add(new ListItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        return items;
    }

    /** Saves one sound; returns its row id, or -1 when it could not be stored. */
    public long addPath(String table, String title, String path) {
        SQLiteDatabase database = helper.getDatabase();
        if (database == null) {
            return -1;
        }
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("path", path);
        return database.insert(table, null, values);
    }
}
