package result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.InputStream;
import java.util.ArrayList;

import app.connection.PreferenceStore;
import data.PathRepository;
import model.ListItem;
import nordemex.mahammad.xxx.nordemex.application.activity.SoundActivity;

/**
 * Activity result callback; kind fixes the target's type. Kind 10: the audio picker of
 * SoundActivity. The picked file is copied into the app's Notifications folder, stored in
 * path_table and shown after the user's other sounds.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 10: {
                SoundActivity activity = (SoundActivity) target;
                Uri uri = pickedUri(result);
                if (uri == null) {
                    return;
                }
                String name = displayName(activity, uri);
                String path;
                try {
                    InputStream in = activity.getContentResolver().openInputStream(uri);
                    path = in == null ? null : activity.saveStreamToFile(in, name);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (path == null) {
                    return;
                }
                PathRepository.getInstance(activity).addPath("path_table", name, path);
                if (addRow(activity.sounds, new ListItem(name, path), activity.preferences, "sound_position") && activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }

    /** The picked content URI of an OK result, else null. */
    public static Uri pickedUri(ActivityResult result) {
        Intent data = result.getData();
        return result.getResultCode() == Activity.RESULT_OK && data != null ? data.getData() : null;
    }

    /** The file name the provider reports for uri, else its last path segment. */
    public static String displayName(Context context, Uri uri) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (name == null || name.isEmpty()) {
            name = uri.getLastPathSegment();
        }
        return name == null || name.isEmpty() ? "sound_" + System.currentTimeMillis() : name.replace('/', '_');
    }

    /**
     * Puts row after the user's sounds: a loaded list holds three actions, the user's sounds and
     * the 15 bundled sounds. The choice is saved under key as a row index (4 when unset), so a
     * choice at or after the new row is saved one higher. Returns false while the list is not
     * loaded.
     */
    public static boolean addRow(ArrayList sounds, ListItem row, PreferenceStore prefs, String key) {
        if (sounds == null || sounds.size() < 18) {
            return false;
        }
        int index = sounds.size() - 15;
        sounds.add(index, row);
        int saved = prefs.getInt(key, 4);
        if (saved >= index) {
            prefs.putInt(key, saved + 1);
        }
        return true;
    }
}
