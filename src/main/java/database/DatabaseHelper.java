package database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The bundled database: assets/prayer.db is copied once into the app's database folder and
 * opened read-write from there. One instance and one connection per process.
 */
public class DatabaseHelper {

    public static final String DB_NAME = "prayer.db";
    private static DatabaseHelper instance;

    public final Context context;
    public SQLiteDatabase database;

    private DatabaseHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        // A new application context (as each Robolectric test has) gets its own helper.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /** Copies the bundled file unless a copy is already there, so user rows are kept. */
    public synchronized void copyDatabase(Context context) throws IOException {
        File file = context.getDatabasePath(DB_NAME);
        if (file.exists()) {
            return;
        }
        file.getParentFile().mkdirs();
        File temp = new File(file.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        if (!temp.renameTo(file)) {
            throw new IOException("cannot move " + temp);
        }
    }

    /** The open database, copied first if needed; null when it cannot be copied or opened. */
    public synchronized SQLiteDatabase getDatabase() {
        if (database == null || !database.isOpen()) {
            try {
                copyDatabase(context);
                database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(),
                        null, SQLiteDatabase.OPEN_READWRITE);
            } catch (IOException | SQLException e) {
                e.fillInStackTrace();
                return null;
            }
        }
        return database;
    }
}
