/*
 * Exercises the sound lists of SoundActivity and the sound tab of OtherReminderActivity under
 * Robolectric. setUp makes every source report as playable with a 500 ms duration and makes
 * wrong-state player calls assert, so the app must follow the real player state machine;
 * unreadable() then makes single URIs throw on setDataSource. Adding a sound runs a tap on row 0,
 * a permission request with code 66, grant(), then pick(), which answers the picker with a test
 * file and checks the app's copy. Each choice is checked through the prefs, the radio icon and the
 * player.
 */
package nordemex.mahammad.xxx.nordemex;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idle;
import static nordemex.mahammad.xxx.nordemex.MainLooper.idleUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.OtherSoundFragment;
import data.PathRepository;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import nordemex.mahammad.xxx.nordemex.application.activity.OtherReminderActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.SoundActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;

/** The sound lists of both reminders, adding one's own sound through the picker, the rate dialog. */
@RunWith(RobolectricTestRunner.class)
public class SoundTest {
    /**
     * The runtime permission the app must request with code 66 before opening the picker.
     */
    static final String AUDIO = "android.permission.READ_MEDIA_AUDIO";
    /**
     * For a built-in sound, selected_sound holds this prefix plus the resource name, e.g. RAW +
     * "uc" for row 5.
     */
    static final String RAW = "android.resource://nordemex.mahammad.xxx.nordemex/raw/";
    /**
     * Content of the picked file; comparing it byte for byte shows the copy holds the same data.
     */
    static final byte[] BYTES = {7, 1, 2, 3};
    final Context app = RuntimeEnvironment.getApplication();
    final SharedPreferences prefs = app.getSharedPreferences("main_key", Context.MODE_PRIVATE);

    @Before
    public void setUp() {
        // Host's part: every source is playable media; a player used in a wrong state fails, as on a device.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(500, 0));
        // With ASSERT, a call in a wrong state throws in the test instead of being ignored.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(InvalidStateBehavior.ASSERT));
    }

    static SoundActivity openSounds() throws InterruptedException {
        SoundActivity activity = Robolectric.buildActivity(SoundActivity.class).setup().get();
        idleUntil(() -> activity.adapter != null);
        return activity;
    }

    static void tap(RecyclerView list, int row) {
        // Idles after the click so the prefs writes and player start it posts finish before the
        // asserts.
        list.getChildAt(row).performClick();
        idle();
    }

    static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.sound_item_title)).getText().toString();
    }

    static boolean checked(RecyclerView list, int row) {
        // True only when the radio's background was created from the checked drawable.
        return shadowOf(list.getChildAt(row).findViewById(R.id.sound_item_radio).getBackground()).getCreatedFromResId()
                == R.drawable.ic_baseline_radio_button_checked_24;
    }

    static void unreadable(Context context, String uri) {
        // Registers an IOException for this URI's data source, so setDataSource on it throws
        // inside the app.
        ShadowMediaPlayer.addException(DataSource.toDataSource(context, Uri.parse(uri)), new IOException("unreadable"));
    }

    /** Checks the app asked for the media permission, grants it and answers the permission request. */
    void grant(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(66, request.requestCode);
        assertArrayEquals(new String[]{AUDIO}, request.requestedPermissions);
        // Grants in the shadow before delivering the callback, so a permission check made inside
        // the callback sees the grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(AUDIO);
        activity.onRequestPermissionsResult(66, new String[]{AUDIO}, new int[]{PERMISSION_GRANTED});
        idle();
    }

    /** The next activity started for a result, past the permission requests. */
    static ShadowActivity.IntentForResult started(Activity activity) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Permission requests are recorded as started activities with ACTION_REQUEST_PERMISSIONS,
        // so they are skipped; the result is null when nothing else was started.
        while (started != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(started.intent.getAction())) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    /** The audio picker the app opened returns a file the test made; gives the app's copy of it. */
    File pick(Activity activity, String name) throws IOException {
        ShadowActivity.IntentForResult started = started(activity);
        // The app starts a wrapper intent that carries the real picker in EXTRA_INTENT; that inner
        // intent must be ACTION_PICK on external audio.
        Intent picker = started.intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, picker.getData());
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), BYTES);
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        idle();
        // The app must copy the file under the same name into its external notifications
        // directory.
        File copy = new File(activity.getExternalFilesDir(Environment.DIRECTORY_NOTIFICATIONS), name);
        assertArrayEquals(BYTES, Files.readAllBytes(copy.toPath()));
        return copy;
    }

    @Test
    public void soundListPreviewsSavesAndShowsSelection() throws Exception {
        SoundActivity activity = openSounds();
        RecyclerView list = activity.soundList;
        // 18 rows: new, random and order at 0 to 2, then Sound 1 to Sound 15 at rows 3 to 17.
        assertEquals(18, list.getChildCount());
        assertEquals(app.getString(R.string.new_sound), title(list, 0));
        assertEquals(app.getString(R.string.random_sound), title(list, 1));
        assertEquals(app.getString(R.string.order_title), title(list, 2));
        assertEquals(app.getString(R.string.sound) + " 15", title(list, 17));
        // With nothing saved, row 4 (Sound 2) is the default tick.
        assertTrue(checked(list, 4));

        tap(list, 5);
        assertEquals(5, prefs.getInt("sound_position", -1));
        assertEquals(RAW + "uc", prefs.getString("selected_sound", null));
        assertTrue(activity.player.isPlaying());
        assertTrue(checked(list, 5));
        tap(list, 1);
        assertEquals(1, prefs.getInt("sound_position", -1));
        // The random row saves position 1 and leaves activity.player null.
        assertNull(activity.player);

        // A fresh activity restores the tick from sound_position.
        RecyclerView again = openSounds().soundList;
        assertTrue(checked(again, 1));
        assertFalse(checked(again, 4));

        // A sound that cannot be read is still chosen, but not started.
        unreadable(activity, RAW + "dord");
        tap(list, 6);
        assertEquals(RAW + "dord", prefs.getString("selected_sound", null));
        // The player exists but is not playing, because setDataSource threw.
        assertFalse(activity.player.isPlaying());
    }

    @Test
    public void addedSoundIsCopiedStoredAndListed() throws Exception {
        SoundActivity activity = openSounds();
        tap(activity.soundList, 5); // Sound 3
        tap(activity.soundList, 0);
        // Before the grant, "add" only asks for the permission and opens no picker.
        assertNull(started(activity));
        grant(activity);
        File copy = pick(activity, "chime.mp3");
        // The new file is inserted at row 3, so Sound 1 moves to row 4 and the list grows to 19;
        // the tick follows Sound 3 from row 5 to row 6.
        assertEquals(19, activity.soundList.getChildCount());
        assertEquals("chime.mp3", title(activity.soundList, 3));
        assertEquals(app.getString(R.string.sound) + " 1", title(activity.soundList, 4));
        assertTrue(checked(activity.soundList, 6)); // the tick stays on Sound 3

        SoundActivity reopened = openSounds();
        assertEquals("chime.mp3", title(reopened.soundList, 3));
        tap(reopened.soundList, 3);
        // Choosing an added sound saves the copy's absolute path instead of a raw URI.
        assertEquals(copy.getAbsolutePath(), prefs.getString("selected_sound", null));
        assertTrue(reopened.player.isPlaying());
        // Once granted, "add" opens the picker at once.
        tap(reopened.soundList, 0);
        assertNotNull(started(reopened));
    }

    @Test
    public void rateDialogOpensStorePage() throws Exception {
        // isUsedApp is set to 6 before opening; the loop then taps the random row up to 60 times,
        // stopping once the rate dialog shows.
        prefs.edit().putInt("isUsedApp", 6).commit();
        SoundActivity activity = openSounds();
        for (int i = 0; i < 60 && !activity.rateDialog.isShowing(); i++) tap(activity.soundList, 1);
        assertTrue(activity.rateDialog.isShowing());
        activity.rateDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The positive answer stores isReview, closes the dialog and starts a view intent; once
        // isReview is stored, a reopened activity leaves rateDialog null.
        assertTrue(prefs.getBoolean("isReview", false));
        assertFalse(activity.rateDialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=nordemex.mahammad.xxx.nordemex", store.getDataString());
        assertNull(openSounds().rateDialog);
    }

    @Test
    public void otherSoundTabAddsSelectsAndSkipsUnreadable() throws Exception {
        OtherReminderActivity activity = Robolectric.buildActivity(OtherReminderActivity.class).setup().get();
        // Waits for the pager adapter, then clicks tab 1, whose fragment holds the other
        // reminder's sound list.
        idleUntil(() -> activity.viewPager.getAdapter() != null);
        activity.tabLayout.getChildAt(1).performClick();
        OtherSoundFragment fragment = (OtherSoundFragment) activity.fragments.get(1);
        RecyclerView list = fragment.recyclerView;
        assertEquals(18, list.getChildCount());

        tap(list, 0);
        // A denied answer must open no picker; grant() then checks the earlier request and grants
        // it.
        activity.onRequestPermissionsResult(66, new String[]{AUDIO}, new int[]{PERMISSION_DENIED});
        idle();
        assertNull(started(activity));
        grant(activity);
        File copy = pick(activity, "bell.ogg");
        assertEquals("bell.ogg", title(list, 3));
        assertTrue(checked(list, 5)); // the default tick stays on Sound 2
        // The copy's path is also stored as the key of the first entry in path_table_other.
        assertEquals(copy.getAbsolutePath(), PathRepository.getInstance(app).getPaths("path_table_other").get(0).key);

        tap(list, 3);
        // This tab writes its own keys, other_sound_position and other_selected_sound, apart from
        // the main reminder's.
        assertEquals(3, prefs.getInt("other_sound_position", -1));
        assertEquals(copy.getAbsolutePath(), prefs.getString("other_selected_sound", null));
        assertTrue(fragment.player.isPlaying());
        assertTrue(checked(list, 3));

        unreadable(app, RAW + "zikir2");
        tap(list, 5);
        // The unreadable raw sound is still saved but not played.
        assertEquals(RAW + "zikir2", prefs.getString("other_selected_sound", null));
        assertFalse(fragment.player.isPlaying());

        // Older releases answer under code 65 with the same broadcast to the picker.
        activity.onRequestPermissionsResult(65, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new int[]{PERMISSION_GRANTED});
        idle();
        assertNotNull(started(activity));
        // A view made again without a new attach lists each sound once.
        fragment.onCreateView(LayoutInflater.from(activity), activity.viewPager, null);
        // 19 is the list after the add, 18 rows plus bell.ogg; listing a sound twice would make it
        // larger.
        assertEquals(19, fragment.sounds.size());
    }
}
