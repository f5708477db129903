package nordemex.mahammad.xxx.nordemex.application.activity;

import app.prayer.ui.OptionAdapter;



import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import callback.LoadingListener;
import callback.ReminderSource;

import click.BackListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.core.app.ActivityCompat;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import data.LoaderThread;
import data.PathRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Random;

import app.activity.listener.SoundReviewClickListener;

import model.ListItem;

import app.connection.PreferenceStore;

import result.ResultCallback;

import nordemex.mahammad.xxx.nordemex.R;

/**
 * This is the Activity that displays settings for the sound.
 */
public class SoundActivity extends AppCompatActivity implements ReminderSource, LoadingListener, Runnable, MediaPlayer.OnCompletionListener
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * A {@link RecyclerView} to show the sound list.
     */
    public RecyclerView soundList;

    /**
     * A {@link TextView} to show the title on the top of the page.
     */
    public TextView titleView;

    /**
     * A {@link Button} to return back to the previous page.
     */
    public Button backButton;

    /**
     * Used for saving the preferences related to the sound position and the review state.
     */
    public PreferenceStore preferences;

    /**
     * An {@link ArrayList} that contains all the {@link ListItem}s for recycler view.
     */
    public ArrayList sounds;

    /**
     * An {@link OptionAdapter} that is used for generating the user interface of the
     * {@link RecyclerView} for the sound list.
     */
    public OptionAdapter adapter;

    /**
     * A {@link MediaPlayer} object that is used for
     * playing the voice or sound.
     */
    public MediaPlayer player;

    /**
     * A byte array that will be used for saving
     * the sound that has been chosen by the user to the application.
     */
    public final byte[] buffer = new byte[1024];

    /**
     * Launches the audio chooser and receives the chosen audio.
     */
    public final ActivityResultLauncher pickLauncher;

    /**
     * The dialog that asks the user to rate the application.
     */
    public AlertDialog rateDialog;

    public SoundActivity()
    {
        super();
        StartActivityForResult pick = new StartActivityForResult();
        this.pickLauncher = this.registerForActivityResult(pick, new ResultCallback(10, this));
    }

    /**
     * Opens the audio chooser with one concise Intent.
     */
    public final void launchPicker() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent = Intent.createChooser(intent, this.getStringRes(R.string.select_audio_title));

        this.pickLauncher.launch(intent);
    }

    /**
     * Handles the chosen item of the sound list: the first item opens the audio chooser,
     * the next two only save the position and any other item is saved and played.
     *
     * @param position The position of the chosen item.
     */
    @Override public final void onSoundSelected(int position) {
        if (position == 0) {
            boolean hasPermission =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ? ActivityCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO")
                    == PackageManager.PERMISSION_GRANTED
                    : ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED;
            if (hasPermission) {
                // One click: open picker immediately
                this.launchPicker();
            } else {
                this.requestPermission();
            }
        } else if ((position == 1) || (position == 2)) {
            this.preferences.putInt("sound_position", position);
            this.stopPlayer();
        } else {
            this.preferences.putInt("sound_position", position);
            this.preferences.putString("selected_sound", ((ListItem) this.sounds.get(position)).key);
            String mediaUri = ((ListItem) this.sounds.get(position)).key;
            this.stopPlayer();
            if (mediaUri != null) {
                // Initialize the audio attributes.
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();

                // Set the audio attributes and some events then start it.
                this.player = new MediaPlayer();
                this.player.setAudioAttributes(audioAttributes);
                this.player.setOnCompletionListener(this);
                try {
                    this.player.setDataSource(this, Uri.parse(mediaUri));
                    this.player.prepare();
                    this.player.start();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
        Random randomNo = new Random();
        int no = randomNo.nextInt(5);
        boolean isReview = (no <= 2) && !this.preferences.getBoolean("isReview", false);
        if (isReview && !this.isFinishing() && (this.rateDialog != null) && !this.rateDialog.isShowing()) {
            this.rateDialog.show();
        }
    }

    /**
     * Loads the sound options, the sounds saved in the path table of the database and
     * the sounds of the application, then sets the list on the UI thread.
     */
    @Override
    public final void onLoad()
    {
        this.sounds.add(new ListItem(this.getStringRes(R.string.new_sound)));
        this.sounds.add(new ListItem(this.getStringRes(R.string.random_sound)));
        this.sounds.add(new ListItem(this.getStringRes(R.string.order_title)));
        this.sounds.addAll(PathRepository.getInstance(this).getPaths("path_table"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 1", "android.resource://nordemex.mahammad.xxx.nordemex/raw/bir"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 2", "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 3", "android.resource://nordemex.mahammad.xxx.nordemex/raw/uc"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 4", "android.resource://nordemex.mahammad.xxx.nordemex/raw/dord"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 5", "android.resource://nordemex.mahammad.xxx.nordemex/raw/bes"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 6", "android.resource://nordemex.mahammad.xxx.nordemex/raw/alti"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 7", "android.resource://nordemex.mahammad.xxx.nordemex/raw/yedi"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 8", "android.resource://nordemex.mahammad.xxx.nordemex/raw/sekiz"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 9", "android.resource://nordemex.mahammad.xxx.nordemex/raw/dokuz"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 10", "android.resource://nordemex.mahammad.xxx.nordemex/raw/on"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 11", "android.resource://nordemex.mahammad.xxx.nordemex/raw/onbir"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 12", "android.resource://nordemex.mahammad.xxx.nordemex/raw/oniki"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 13", "android.resource://nordemex.mahammad.xxx.nordemex/raw/onuc"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 14", "android.resource://nordemex.mahammad.xxx.nordemex/raw/ondord"));
        this.sounds.add(new ListItem(this.getStringRes(R.string.sound) + " 15", "android.resource://nordemex.mahammad.xxx.nordemex/raw/onbes"));

        this.runOnUiThread(this);
    }

    /**
     * Sets the adapter of the sound list on the UI thread.
     */
    @Override
    public final void run()
    {
        this.adapter = new OptionAdapter(this, this.sounds, this, "sound_position");
        this.soundList.setAdapter(this.adapter);
    }

    /**
     * This function will be called when the activity of the screen will be created.
     *
     * @param savedInstanceState Bundle savedInstanceState
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        try
        {
            super.onCreate(savedInstanceState);

            this.setContentView(R.layout.activity_sound);

            this.preferences = new PreferenceStore(this);

            boolean isRemoved = this.preferences.getBoolean("ad_removed_key", false);
            if (!isRemoved)
            {
                AdView adView;
                adView = (AdView) this.findViewById(R.id.adViewSound);

                AdRequest.Builder adBuilder = new AdRequest.Builder();

                adView.loadAd(adBuilder.build());
            }

            int isUsedApp = this.preferences.getInt("isUsedApp", 0);
            boolean isReview = isUsedApp > 5 && !this.preferences.getBoolean("isReview", false);

            if (isReview)
            {
                AlertDialog.Builder reviewBuilder = new AlertDialog.Builder(this);

                reviewBuilder.setCancelable(false);

                reviewBuilder.setTitle(R.string.rate_title);

                SoundReviewClickListener rate = new SoundReviewClickListener(this, 0);
                reviewBuilder.setPositiveButton(R.string.rate_it, rate);

                SoundReviewClickListener noThanks = new SoundReviewClickListener(this, 1);
                reviewBuilder.setNegativeButton(R.string.no_thank, noThanks);

                SoundReviewClickListener later = new SoundReviewClickListener(this, 2);
                reviewBuilder.setNeutralButton(R.string.later, later);

                this.rateDialog = reviewBuilder.create();
            }

            this.soundList = (RecyclerView) this.findViewById(R.id.sound_activity_recycler);
            this.titleView = (TextView) this.findViewById(R.id.tool_bar_simple_title);
            this.backButton = (Button) this.findViewById(R.id.tool_bar_simple_back);
            this.sounds = new ArrayList();

            this.titleView.setText(this.getStringRes(R.string.sounds_title));
            this.backButton.setOnClickListener(new BackListener(10, this));

            // Creates a loader thread to load the sound.
            LoaderThread loader = new LoaderThread(this);
            loader.start();
        }
        catch (Throwable tss)
        {
            throw rethrow(tss);
        }
    }

    /**
     * Gets the string of the related resources by the given id.
     *
     * @param id The id of the related string to be taken as string.
     *
     * @return The string of the given id.
     */
    public final String getStringRes(int id) {
        String sound;
        sound = this.getResources().getString(id);
        return sound;
    }

    /**
     * Copies the given {@link InputStream} to a file with the given name in the
     * notifications folder of the external files of the application.
     *
     * @param inputStream The {@link InputStream} to be saved.
     * @param fileName The name of the file to be written.
     *
     * @return The absolute path of the saved file, or null if it could not be saved.
     */
    public final String saveStreamToFile(InputStream inputStream, String fileName)
    {
        OutputStream outputStream = null;
        byte[] bytes = this.buffer;
        String destination = null;
        try
        {
            File destinationFile = new File(this.getExternalFilesDir(Environment.DIRECTORY_NOTIFICATIONS), fileName);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                outputStream = Files.newOutputStream(destinationFile.toPath());
            }
            else
            {
                outputStream = new FileOutputStream(destinationFile);
            }
            int length;
            while ((length = inputStream.read(bytes)) > 0)
            {
                outputStream.write(bytes, 0, length);
            }
            inputStream.close();
            outputStream.close();

            destination = destinationFile.getAbsolutePath();
        }
        catch (IOException e)
        {
            e.fillInStackTrace();
            try
            {
                inputStream.close();
                if (outputStream != null)
                {
                    outputStream.close();
                }
            }
            catch (IOException ignored)
            {
            }
        }

        return destination;
    }

    /**
     * This function will be called when the activity will
     * be paused.
     */
    @Override
    public final void onPause()
    {
        super.onPause();

        this.stopPlayer();
    }

    /**
     * Requests the permission to read the audio files of the phone.
     */
    public final void requestPermission()
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            String[] readAudio = { "android.permission.READ_MEDIA_AUDIO" };

            ActivityCompat.requestPermissions(this, readAudio, 66);
        }
        else
        {
            String[] readStorage = { "android.permission.READ_EXTERNAL_STORAGE" };

            ActivityCompat.requestPermissions(this, readStorage, 65);
        }
    }

    /**
     * If the first item is chosen, opens the audio chooser when the permission is
     * already granted; otherwise requests it.
     *
     * @param requestCode The position of the chosen item.
     */
    @Override
    public final void onDefaultSoundSelected(final int requestCode)
    {
        if (requestCode == 0)
        {
            // Already granted?
            boolean hasPermission =
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    ? ActivityCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_AUDIO")
                    == PackageManager.PERMISSION_GRANTED
                    : ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
                    == PackageManager.PERMISSION_GRANTED;

            if (hasPermission)
            {
                this.launchPicker();
            }
            else
            {
                this.requestPermission();
            }
        }
    }

    /**
     * Gets the result of the permission request and opens the audio chooser
     * if the permission is granted by the user.
     *
     * @param requestCode The code of the permission as integer.
     * @param permissions The permissions as a {@link String} array.
     * @param grantResults The result of the assigned permission as an integer.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Identify which request this corresponds to
        boolean isReadMedia = (requestCode == 66);
        boolean isReadStorage = (requestCode == 65);

        // Check final grant result
        int result;
        if (isReadMedia)
        {
            result = (grantResults.length > 0)
                ? grantResults[0]
                : PackageManager.PERMISSION_DENIED;

            if (result == PackageManager.PERMISSION_GRANTED)
            {
                // READ_MEDIA_AUDIO granted -> open the audio picker
                this.launchPicker();
            }
        }
        else if (isReadStorage)
        {
            result = (grantResults.length > 0)
                ? grantResults[0]
                : PackageManager.PERMISSION_DENIED;

            if (result == PackageManager.PERMISSION_GRANTED)
            {
                // READ_EXTERNAL_STORAGE granted -> open the audio picker
                this.launchPicker();
            }
        }
    }

    /**
     * Stops the running media player.
     */
    public final void stopPlayer()
    {
        if (this.player != null)
        {
            if (this.player.isPlaying())
            {
                this.player.stop();
            }
            this.player.release();
            this.player = null;
        }
    }

    /**
     * Stops the media player.
     *
     * @param mp The {@link MediaPlayer} that has been used.
     */
    @Override
    public final void onCompletion(MediaPlayer mp)
    {
        this.stopPlayer();
    }

    /**
     * Rethrows the given throwable unchanged without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
