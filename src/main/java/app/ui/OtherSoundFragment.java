/*
 * Shows a list of reminder sounds, saves the chosen one and plays a preview of it. onAttach sets
 * up the context, the preferences and the list. onCreateView fills the list and hands it to
 * OptionAdapter, and taps come back through onSoundSelected. Index 0 opens a system audio picker
 * after a permission check, 1 and 2 only save the index, and higher indices save the index and the
 * sound's key, then play it. A single MediaPlayer field is shared by selection, completion and
 * onPause, and stopPlayback releases it before any new one is made. Between onResume and onPause a
 * DispatchReceiver listens for one broadcast action.
 */
package app.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.prayer.ui.OptionAdapter;
import callback.ResultDispatcher;
import data.PathRepository;
import listener.ReminderSource;
import model.ListItem;
import app.connection.PreferenceStore;
import app.receiver.DispatchReceiver;
import nordemex.mahammad.xxx.nordemex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * Sound selection fragment for all other reminders
 */
public class OtherSoundFragment extends Fragment implements ReminderSource, MediaPlayer.OnCompletionListener
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Scratch buffer reused by every copyStreamToFile call, so each read moves at most 1024 bytes.
     */
    public final byte[] buffer = new byte[1024];
    /**
     * Created in the constructor and launched only by pickAudio; the picker's result goes to the
     * ResultDispatcher given there.
     */
    public final ActivityResultLauncher<Intent> pickLauncher;
    public final DispatchReceiver soundReceiver;
    /**
     * Tracks whether soundReceiver is registered. unregisterReceiver throws for a receiver that is
     * not registered, so onPause checks this before unregistering.
     */
    public boolean receiverRegistered = false;
    public Context context;
    public PreferenceStore prefs;
    /**
     * The current preview player, or null when none exists. It is created only in onSoundSelected
     * and released and cleared only in stopPlayback.
     */
    public MediaPlayer player;
    public RecyclerView recyclerView;
    public OptionAdapter adapter;
    /**
     * Holds ListItem entries. Order matters, because onSoundSelected treats positions 0, 1 and 2 as
     * actions and everything after them as playable paths.
     */
    public ArrayList sounds;

    public OtherSoundFragment()
    {
        super();
        // registerForActivityResult has to be called before the fragment reaches the CREATED
        // state, which is why it sits in the constructor rather than in a lifecycle method.
        this.pickLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(11, this));
        this.soundReceiver = new DispatchReceiver(10, this);
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Stops and releases any preview so no sound keeps playing after the fragment leaves the
        // foreground.
        stopPlayback();
        try
        {
            if (soundReceiver != null && receiverRegistered)
            {
                context.unregisterReceiver(soundReceiver);
                receiverRegistered = false;
            }
        } catch (Exception e)
        {
            // The error is logged and not rethrown, so onPause still completes.
            e.printStackTrace();
        }
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        //register sound receiver
        IntentFilter intentFilter = new IntentFilter();
        // The filter holds only this action, so the receiver gets only broadcasts sent with it.
        intentFilter.addAction("nordemex.mahammad.xxx.nordemex.application.fragment.AUDIO_ACTION");
        // Each register here pairs with the unregister in onPause. The flag lets onPause skip the call when
        // this never ran.
        context.registerReceiver(soundReceiver, intentFilter);
        receiverRegistered = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_reminder2, container, false);
        recyclerView = view.findViewById(R.id.fragment_other_reminder2_recycler);

        // The three fixed entries come first: index 0 opens the picker, and 1 and 2 only store the
        // choice. Saved sounds from path_table_other follow, then the 15 bundled sounds, so
        // bundled indices shift with the saved count. Example: with 2 saved sounds, Sound 1 sits
        // at index 5. A view made again lists them afresh.
        sounds.clear();
        sounds.add(new ListItem(getStringRes(R.string.new_sound)));
        sounds.add(new ListItem(getStringRes(R.string.random_sound)));
        sounds.add(new ListItem(getStringRes(R.string.order_title)));
        sounds.addAll(PathRepository.getInstance(context).getPaths("path_table_other"));

        // pre defined sounds
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 1", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir1"));
        // Each bundled key is an android.resource URI, which onSoundSelected passes through
        // Uri.parse to MediaPlayer in the same way as a saved path.
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 2", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 3", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir3"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 4", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir4"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 5", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir5"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 6", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir6"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 7", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir7"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 8", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir8"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 9", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir9"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 10", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir10"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 11", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir11"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 12", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir12"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 13", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir13"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 14", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir14"));
        sounds.add(new ListItem(getStringRes(R.string.sound) + " 15", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir15"));

        //load
        adapter = new OptionAdapter(context, sounds, this, "other_sound_position");
        // The adapter gets the same other_sound_position key that onSoundSelected stores the chosen
        // index under.
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // context, prefs and sounds are only set here, so w, onSoundSelected and the helpers must run
        // after attach.
        this.context = context;
        this.prefs = new PreferenceStore(context);
        this.sounds = new ArrayList();
    }

    @Override
    public final void onSoundSelected(int position)
    {
        // Example: with the list built in onCreateView, tapping the first row lands here and never
        // touches preferences or playback.
        if (position == 0)
        {
            // select sound option
            boolean hasAccess;
            // Audio access is checked with READ_MEDIA_AUDIO from API 33 and with
            // READ_EXTERNAL_STORAGE below it. A result of 0 is PackageManager.PERMISSION_GRANTED.
            if (Build.VERSION.SDK_INT >= 33)
                hasAccess = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) == 0;
            else
                hasAccess = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
            if (hasAccess)
                pickAudio();
            else
                requestAudioPermission();
        }
        else
        if (position == 1 || position == 2)
        {
            // Only the index is saved here. other_selected_sound keeps whatever value it had
            // before.
            prefs.putInt("other_sound_position", position);
            stopPlayback();
        } else
        {
            // Example: with no saved sounds, index 3 is Sound 1, so 3 and the zikir1 resource URI
            // are stored.
            prefs.putInt("other_sound_position", position);
            prefs.putString("other_selected_sound", ((ListItem) (sounds.get(position))).key);
            // play the selected item
            String soundPath = ((ListItem) (sounds.get(position))).key;
            // Releases the previous player first, so a new tap cuts off the old preview instead of
            // overlapping it.
            stopPlayback();
            // When the key is null the selection is still written above, but no player is created.
            if (soundPath != null)
            {
                player = new MediaPlayer();
                player.setAudioAttributes(
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build());
                // When the clip ends, onCompletion calls stopPlayback, which releases this player.
                player.setOnCompletionListener(this);
                try
                {
                    player.setDataSource(context, Uri.parse(soundPath));
                    // prepare is synchronous, so start runs only after the source has finished
                    // loading.
                    player.prepare();
                    player.start();
                } catch (IOException e)
                {
                    // If loading fails, the unstarted player stays in the field until the next
                    // stopPlayback releases it.
                    e.printStackTrace();
                }
            }
        }
        //update
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Opens a chooser over the MediaStore external audio collection. The selection comes back
     * through pickLauncher to its ResultDispatcher, not to this method.
     */
    public final void pickAudio()
    {
        // for audio
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        Intent chooser = Intent.createChooser(intent, getStringRes(R.string.select_audio_title));
        pickLauncher.launch(chooser);
    }

    /**
     * Copies the stream into the app's external Notifications folder under name, replacing any
     * file with that name. Closes both streams. Returns the absolute path, or null when an
     * IOException occurs.
     */
    public final String copyStreamToFile(InputStream audioInputStream, String name)
    {
        OutputStream outputStream = null;
        try
        {
            // The target file sits in the app-specific external Notifications folder that
            // getExternalFilesDir returns.
            File audioFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_NOTIFICATIONS), name);
            // Files.newOutputStream exists only from API 26 (O), so older versions use
            // FileOutputStream. Both create the file or truncate an existing one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                outputStream = Files.newOutputStream(audioFile.toPath());
            else
                outputStream = new FileOutputStream(audioFile);

            int read;
            // The loop runs until read returns -1 at the end of the stream. For example, a
            // 2500-byte stream might arrive as 1024, 1024 and 452 bytes.
            while ((read = audioInputStream.read(buffer)) > 0)
                outputStream.write(buffer, 0, read);
            audioInputStream.close();
            outputStream.close();
            return audioFile.getAbsolutePath();
        } catch (IOException e)
        {
            e.fillInStackTrace();
            try
            {
                // Closes both streams on failure, ignoring any further IOException, and then falls
                // through to return null.
                audioInputStream.close();
                if (outputStream != null)
                    outputStream.close();
            } catch (IOException ignored)
            {
            }
        }
        return null;
    }

    public final String getStringRes(int resId)
    {
        return context.getResources().getString(resId);
    }

    public final void stopPlayback()
    {
        // Does nothing when there is no player, so onPause, onCompletion and every selection can
        // call it in any order.
        if (player != null)
        {
            // stop is called only while playing, but release always runs so the native resources
            // are freed either way.
            if (player.isPlaying())
                player.stop();
            player.release();
            player = null;
        }
    }

    public final void requestAudioPermission()
    {
        // With no host activity the request is skipped and nothing happens.
        if (getActivity() != null)
        {
            String[] permissions;
            int requestCode;
            if (Build.VERSION.SDK_INT >= 33)
            {
                permissions = new String[]{Manifest.permission.READ_MEDIA_AUDIO};
                // Each of the two permissions gets its own request code. The activity's
                // onRequestPermissionsResult receives the result under that code.
                requestCode = 66;
            } else
            {
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
                requestCode = 65;
            }
            ActivityCompat.requestPermissions(getActivity(), permissions, requestCode);
        }
    }

    /**
     * Acts only on request code 0. It re-checks the same permission as onSoundSelected, then opens the
     * picker or asks again.
     */
    @Override
    public final void onDefaultSoundSelected(int requestCode)
    {
        if (requestCode == 0)
        {
            boolean hasAccess;
            if (Build.VERSION.SDK_INT >= 33)
                hasAccess = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO) == 0;
            else
                hasAccess = ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == 0;
            if (hasAccess)
                pickAudio();
            else
                requestAudioPermission();
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp)
    {
        // mp is the player this fragment registered, so releasing through stopPlayback clears the
        // field as well.
        stopPlayback();
    }
}
