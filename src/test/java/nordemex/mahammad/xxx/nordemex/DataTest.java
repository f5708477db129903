/*
 * Robolectric tests of the bundled prayer database. Opening the main screen copies it into the
 * app's databases folder and sets database_copied_key, and later screens read names, dhikrs and
 * rows from that copy. A lost flag must not overwrite rows the user added, and a failed copy must
 * not be recorded as done. Tests wait on adapter fields that are set once loading finishes.
 */
package nordemex.mahammad.xxx.nordemex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import database.DatabaseHelper;
import java.io.File;
import model.LanguageItem;
import model.PrayerItem;
import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.PrayerActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.ThikrShowActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bundled database is copied once by the first screen and read through PrayerHelper. */
@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // headerAdapter is set once loading is done, so the item lists are complete after this
        // wait.
        MainLooper.idleUntil(() -> main.headerAdapter != null);
        return main;
    }

    @Test
    public void mainScreenCopiesDatabaseAndLoadsNamesAndDhikrs() throws Exception {
        MainActivity main = startMain();
        assertTrue(app.getSharedPreferences("main_key", 0).getBoolean("database_copied_key", false));
        assertTrue(app.getDatabasePath("prayer.db").exists());
        // These counts come from the bundled data: five names, three dhikrs, one reminder row and
        // one overlay row.
        assertEquals(5, main.prayerItems.size());
        LanguageItem name = (LanguageItem) main.prayerItems.get(0);
        assertEquals("Ar-Rahman", name.title);
        assertEquals("The Most Gracious", name.english);
        assertEquals("Милостивый", name.russian);
        assertEquals(3, main.dhikrItems.size());
        PrayerItem dhikr = (PrayerItem) main.dhikrItems.get(1);
        assertEquals("Subhanallah (Glory be to Allah)", dhikr.text);
        // number is read back as text, so the count is compared as the string 33.
        assertEquals("33", dhikr.number);
        assertEquals(1, main.reminderItems.size());
        assertEquals(1, main.overlayItems.size());
    }

    @Test
    public void copyHappensOnceAndKeepsAddedRows() throws Exception {
        startMain();
        ContentValues row = new ContentValues();
        row.put("prayer", "Added");
        row.put("number", 7);
        // insert returns the new row id, or -1 on failure, so a positive value means the row was
        // stored in the copied file.
        assertTrue(DatabaseHelper.getInstance(app).getDatabase().insert("sleep", null, row) > 0);

        DatabaseHelper.getInstance(app).database.close(); // read the file afresh, as a new process would
        // With the copied flag lost, the dhikr screen copies again: the user's copy stays in place.
        app.getSharedPreferences("main_key", 0).edit().remove("database_copied_key").commit();
        PrayerActivity prayers = Robolectric.buildActivity(PrayerActivity.class,
                new Intent(app, PrayerActivity.class).putExtra("prayer_extras", "sleep")).setup().get();
        MainLooper.idleUntil(() -> prayers.countAdapter != null);
        assertTrue(app.getSharedPreferences("main_key", 0).getBoolean("database_copied_key", false));
        // The sleep list holds its three bundled rows plus the added one at index 3, so the second
        // copy did not overwrite the existing file. The stored integer 7 reads back as "7".
        assertEquals(4, prayers.items.size());
        PrayerItem added = (PrayerItem) prayers.items.get(3);
        assertEquals("Added", added.text);
        assertEquals("7", added.number);
    }

    @Test
    public void failedCopyIsNotMarkedDone() throws Exception {
        // A folder where the copy writes its temporary file makes each copy fail.
        assertTrue(new File(app.getDatabasePath("prayer.db").getPath() + ".tmp").mkdirs());
        startMain();
        PrayerActivity prayers = Robolectric.buildActivity(PrayerActivity.class).setup().get();
        MainLooper.idleUntil(() -> prayers.countAdapter != null);
        ThikrShowActivity show = Robolectric.buildActivity(ThikrShowActivity.class).setup().get();
        MainLooper.idleUntil(() -> show.recyclerView.getChildCount() > 0);
        // After all three screens have loaded, the flag was never written, not even as false.
        assertFalse(app.getSharedPreferences("main_key", 0).contains("database_copied_key"));
    }
}
