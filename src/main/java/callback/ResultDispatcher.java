/*
 * Handles the audio picker's result for OtherSoundFragment. It takes the picked uri, has the
 * fragment copy the stream into a file, records title and path in path_table_other, and appends a
 * list row, refreshing the adapter only when addRow reports true. A missing uri, context, stream
 * or path ends the callback without changes.
 */
package callback;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.io.InputStream;

import app.ui.OtherSoundFragment;
import data.PathRepository;
import model.ListItem;
import result.ResultCallback;

/**
 * Activity result callback; kind fixes the target's type. Kind 11: the audio picker of
 * OtherSoundFragment. The picked file is copied into the app's Notifications folder, stored in
 * path_table_other and shown after the user's other sounds.
 */
public final class ResultDispatcher implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final Object target;

    public ResultDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 11: {
                OtherSoundFragment fragment = (OtherSoundFragment) target;
                Uri uri = ResultCallback.pickedUri(result);
                if (uri == null || fragment.context == null) {
                    return;
                }
                String name = ResultCallback.displayName(fragment.context, uri);
                String path;
                try {
                    InputStream in = fragment.context.getContentResolver().openInputStream(uri);
                    // A null stream yields a null path, which returns below just like a failed
                    // copy.
                    path = in == null ? null : fragment.copyStreamToFile(in, name);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                if (path == null) {
                    return;
                }
                // The database row is written even if addRow then declines the list entry.
                PathRepository.getInstance(fragment.context).addPath("path_table_other", name, path);
                if (ResultCallback.addRow(fragment.sounds, new ListItem(name, path), fragment.prefs, "other_sound_position") && fragment.adapter != null) {
                    fragment.adapter.notifyDataSetChanged();
                }
                return;
            }
            default:
                return;
        }
    }
}
