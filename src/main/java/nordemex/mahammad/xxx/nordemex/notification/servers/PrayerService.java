/*
 * Keeps a foreground service running with an ongoing custom notification, schedules the app's
 * alarms from stored preferences, and plays sounds picked from two raw-resource lists. onCreate
 * loads preferences and builds remoteViews, which buildForegroundNotification wraps, so onCreate
 * must run before any startForeground call. Each onStartCommand reposts notification 1998,
 * recomputes is_reminder_active, reschedules the daily, stop, start, morning, evening and reminder
 * alarms, and registers actionReceiver once. The three MediaPlayers and the two sequence indices
 * are mutable state shared by the sound pickers, playSound and the release methods. Removing the
 * task or destroying the service arms a 3-second restart alarm when the checks in
 * scheduleServiceRestart pass.
 */
package nordemex.mahammad.xxx.nordemex.notification.servers;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import compat.PlatformCompat;

import app.connection.PreferenceStore;

import daily.FunctionOwner;

import app.prayer.PrayerHelper;

import app.receiver.DispatchReceiver;

import androidx.core.content.res.ResourcesCompat;
import app.prayer.ThreadLocalHolder;

import java.io.IOException;
import java.util.Calendar;
import java.util.Random;

import player.CompletionListener;
import player.PreparedListener;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MuteReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.ServiceReceiver;

import support.ChannelSupport;

public class PrayerService extends Service {

    /**
     * Eight title texts; onCreate draws one at random on each service creation, so the title
     * changes only when the service is recreated.
     */
    public static final String[] dhikrPhrases = {
            "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647",
            "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0627\u0644\u0644\u064e\u0651\u0647\u0650 \u0648\u064e\u0628\u0650\u062d\u064e\u0645\u0652\u062f\u0650\u0647\u0650",
            "\u0644\u0627 \u062d\u064e\u0648\u0652\u0644\u064e \u0648\u064e\u0644\u0627 \u0642\u064f\u0648\u0651\u064e\u0629\u064e \u0625\u0650\u0644\u0627 \u0628\u0650\u0627\u0644\u0644\u0651\u064e\u0647\u0650",
            "\u0623\u0633\u062a\u063a\u0641\u0631 \u0627\u0644\u0644\u0647",
            "\u0644\u064e\u0627 \u0625\u0650\u0644\u064e\u0647\u064e \u0625\u0650\u0644\u0651\u064e\u0627 \u0627\u0644\u0644\u0651\u064e\u0647\u064f",
            "\u0627\u0644\u0652\u0644\u064e\u0651\u0647\u064f \u0623\u064e\u0643\u0652\u0628\u064e\u0631\u064f",
            "\u0627\u0644\u0652\u0644\u064e\u0651\u0647\u064f\u0645 \u0635\u064e\u0644\u0650\u0651 \u0648\u064e\u0633\u064e\u0644\u0650\u0645 \u0648\u064e\u0628\u064e\u0627\u0631\u0650\u0643 \u0639\u064e\u0644\u064e\u0649 \u0633\u064e\u064a\u0650\u0651\u062f\u0650\u0646\u064e\u0627 \u0645\u064f\u062d\u064e\u0645\u064e\u0651\u062f",
            "\u0627\u0644\u0652\u062d\u064e\u0645\u0652\u062f\u064f \u0644\u0650\u0644\u0651\u064e\u0647"
    };

    /**
     * Assigned in onCreate; every method that reads settings assumes onCreate has already run,
     * otherwise it throws NullPointerException.
     */
    public PreferenceStore preferences;

    /**
     * Replaced by a new PrayerHelper on each onStartCommand; scheduleDailyAlarm returns early
     * while it is null.
     */
    public PrayerHelper alarmScheduler;

    /**
     * Only soundPlayer is created in this class; each player is set to null after release so the
     * release methods can be called repeatedly.
     */
    public MediaPlayer prayerPlayer, dhikrPlayer, soundPlayer;

    /**
     * Fifteen raw-resource URIs that nextSound draws from in random or sequential mode.
     */
    public final String[] countSoundUris = { "android.resource://nordemex.mahammad.xxx.nordemex/raw/bir",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/uc",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/dord",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/bes",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/alti",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/yedi",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/sekiz",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/dokuz",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/on",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/onbir",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/oniki",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/onuc",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/ondord",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/onbes" };

    /**
     * Fifteen raw-resource URIs used the same way by nextZikirSound.
     */
    public final String[] zikirSoundUris = {
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir1",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir3",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir4",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir5",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir6",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir7",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir8",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir9",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir10",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir11",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir12",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir13",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir14",
            "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir15"
    };

    /**
     * Registered on the first onStartCommand and unregistered in onDestroy only while
     * receiverRegistered is true.
     */
    public final DispatchReceiver actionReceiver = new DispatchReceiver(12, this);
    /**
     * Created in onCreate before the first startForeground call, because
     * buildForegroundNotification passes it to setContent; the mute icon set on it reflects the
     * stored state only at creation time.
     */
    public RemoteViews remoteViews;

    public boolean active = false;
    /**
     * Guards against registering actionReceiver twice across repeated onStartCommand calls and
     * against unregistering it when it was never registered.
     */
    public boolean receiverRegistered = false;
    public boolean notificationEnabled = true;

    /**
     * Next index into countSoundUris for sequential mode; nextSound keeps it within 0 to 14, and
     * it starts at 0 for each new service instance.
     */
    public int soundIndex = 0;

    /**
     * Same role as soundIndex, for zikirSoundUris and nextZikirSound.
     */
    public int zikirIndex = 0;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; nothing can bind to it.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Must exist before the mute state is read below and before onStartCommand reads or writes
        // any setting.
        preferences = new PreferenceStore(this);
        alarmScheduler = new PrayerHelper();

        // Picks any of the phrases as the notification title text.
        int dhikrIndex = new Random().nextInt(dhikrPhrases.length);
        String defaultDhikr = dhikrPhrases[dhikrIndex];

        String statusDuaKeyRem = "widgetClickKey";

        int stateRes;

        // The stored mute state picks the icon; unset means sound on.
        if (preferences.getBoolean(statusDuaKeyRem, true)){
            stateRes = R.drawable.icon_remote_on;
        }else {
            stateRes = R.drawable.icon_remote_off;
        }

        // Drawables are rasterised here so the RemoteViews receives plain bitmaps.
        Bitmap actionIcon = drawableToBitmap(stateRes);
        Bitmap remoteIcon = drawableToBitmap(R.drawable.icon_normal);
        remoteViews = new RemoteViews(getPackageName(), R.layout.layout_remote_bar);

        // Taps on the mute image go as an explicit broadcast to MuteReceiver.
        Intent intent = new Intent(this, MuteReceiver.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int muteId = 331;

        // Request code 331 keeps this PendingIntent separate from the app's other broadcasts.
        // Below Android 12 FLAG_UPDATE_CURRENT is used; from Android 12 a mutability flag is
        // required, so FLAG_IMMUTABLE is passed there.
        PendingIntent clickIntent = PendingIntent.getBroadcast(this, muteId, intent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);

        remoteViews.setOnClickPendingIntent(R.id.app_remote_mute, clickIntent);
        remoteViews.setImageViewBitmap(R.id.app_remote_mute, actionIcon);
        remoteViews.setImageViewBitmap(R.id.app_remote_icon, remoteIcon);
        remoteViews.setTextViewText(R.id.app_remote_title, defaultDhikr);

        // From API 29 startForeground takes a service type; 2 equals
        // ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK. ID 1998 is reused in onStartCommand
        // so the same notification is replaced, not duplicated.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1998, buildForegroundNotification(), 2);
        } else {
            startForeground(1998, buildForegroundNotification());
        }

    }

    /**
     * type_position_key picks the usage: 0 (the default) alarm, 1 notification, any other value
     * media. Usage decides which volume stream and Do Not Disturb rules the sound falls under; the
     * content type is always music.
     */
    public final AudioAttributes buildAudioAttributes() {
        int position = preferences.getInt("type_position_key", 0);

        if (position == 0) {
            return new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
        } else if (position == 1) {
            return new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
        } else {
            return new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build();
        }
    }

    /**
     * The curve is 1 - ln(100 - v) / ln(100), capped at 1. For example, v=0 gives 0, v=90 gives 0.5
     * and v=99 or 100 gives 1. A non-numeric stored string makes parseInt throw
     * NumberFormatException.
     */
    public final float getVolumeScale() {
        // Stored as a string; an unset key reads as 100, which the curve maps to full volume.
        String volumeStr = preferences.getString("volume_level", "100");

        // Convert to an integer volume level
        int volume = Integer.parseInt(volumeStr);

        // Apply a logarithmic scale to adjust the volume control
        float scale = (float) Math.min(1, 1 - Math.log(100 - volume) / Math.log(100)); // for a curve
        return scale;
    }

    /**
     * Draws the drawable at its intrinsic size onto an ARGB_8888 bitmap; when the resource gives
     * no drawable, the launcher icon is decoded instead.
     */
    public final Bitmap drawableToBitmap(int drawableRes) {
        // initialises the shared holder class before the drawable is loaded
        ThreadLocal<?> threadLocal = ThreadLocalHolder.local;
        Drawable drawable = ResourcesCompat.getDrawable(getResources(), drawableRes, null);

        if (drawable != null){
            // A drawable without an intrinsic size reports -1, and createBitmap throws
            // IllegalArgumentException for a width or height of zero or less.
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds start empty, so without this line draw would paint nothing onto the bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }else {
            return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
    }

    /**
     * Returns a URI chosen by other_sound_position: 1 picks at random from zikirSoundUris, 2 walks
     * it in order, and any other value (default 4) returns the stored other_selected_sound, which
     * itself defaults to the raw/zikir2 resource.
     */
    public final String nextZikirSound() {
        if (zikirSoundUris == null || zikirSoundUris.length == 0) return preferences.getString("other_selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2"); // Handle invalid audio URIs scenario

        int position = preferences.getInt("other_sound_position", 4);

        if (position == 1) {
            // Generate a random integer within the range of available URIs
            int randomIndex = new Random().nextInt(zikirSoundUris.length);

            if (randomIndex >= zikirSoundUris.length){
                return preferences.getString("other_selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2");
            }

            // Retrieve the URI at the randomly selected index
            String randomUri = zikirSoundUris[randomIndex];

            return randomUri != null ? randomUri : preferences.getString("other_selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2");
        } else if (position == 2) {
            // Loop through each URI in a linear sequence
            String currentUri = zikirSoundUris[zikirIndex];

            // Increment the index for the next call, looping back if necessary
            if (zikirIndex < zikirSoundUris.length - 1){
                zikirIndex += 1;
            }else {
                // Example: with zikirIndex at 14 the call returns the zikir15 URI and resets the
                // index to 0, so the next sequential call returns zikir1.
                zikirIndex = 0;
            }

            return currentUri != null ? currentUri : preferences.getString("other_selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2");
        }

        return preferences.getString("other_selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir2");
    }

    /**
     * Same selection as nextZikirSound over countSoundUris, driven by sound_position and falling
     * back to selected_sound, whose default is the raw/iki resource; sequential mode advances
     * soundIndex.
     */
    public final String nextSound() {
        if (countSoundUris == null || countSoundUris.length == 0) return preferences.getString("selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki"); // Handle invalid audio URIs scenario

        int position = preferences.getInt("sound_position", 4);

        if (position == 1) {
            // Generate a random integer within the range of available URIs
            int randomIndex = new Random().nextInt(countSoundUris.length);

            if (randomIndex >= countSoundUris.length){
                return preferences.getString("selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki");
            }

            // Retrieve the URI at the randomly selected index
            String randomUri = countSoundUris[randomIndex];

            return randomUri != null ? randomUri : preferences.getString("selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki");
        } else if (position == 2) {
            // Loop through each URI in a linear sequence
            String currentUri = countSoundUris[soundIndex];

            // Increment the index for the next call, looping back if necessary
            if (soundIndex < countSoundUris.length - 1){
                soundIndex +=1;
            }else {
                // Example: soundIndex 14 returns the onbes URI and wraps to 0, so the next call
                // returns the bir URI.
                soundIndex = 0;
            }

            return currentUri != null ? currentUri : preferences.getString("selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki");
        }

        return preferences.getString("selected_sound", "android.resource://nordemex.mahammad.xxx.nordemex/raw/iki");
    }

    /**
     * Replaces any current sound: the old player is released first so only one sound player
     * exists. prepareAsync returns at once; PreparedListener with code 1 runs when the player is
     * ready and CompletionListener with code 1 when playback ends.
     */
    public final void playSound(String soundUri) {
        releaseSoundPlayer();
        soundPlayer = new MediaPlayer();
        // Audio attributes only take effect if set before the player is prepared, so this must
        // stay ahead of setDataSource and prepareAsync.
        soundPlayer.setAudioAttributes(buildAudioAttributes());
        soundPlayer.setOnPreparedListener(new PreparedListener(this, 1));

        soundPlayer.setOnCompletionListener(new CompletionListener(this, 1));

        try {
            // If the URI cannot be opened, the IOException is only logged and soundPlayer stays
            // created but unprepared until the next release; other exceptions from setDataSource
            // are not caught here.
            soundPlayer.setDataSource(this, Uri.parse(soundUri));
            soundPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * stop is called only while playing because stopping a player in some states throws
     * IllegalStateException; release then frees native resources and the field is nulled so later
     * calls do nothing.
     */
    public final void releaseDhikrPlayer() {
        if (dhikrPlayer != null) {

            if (dhikrPlayer.isPlaying()) {
                dhikrPlayer.stop();
            }
            dhikrPlayer.release();

            dhikrPlayer = null;
        }
    }

    /**
     * Same stop, release and null sequence as releaseDhikrPlayer, for prayerPlayer.
     */
    public final void releasePrayerPlayer() {
        if (prayerPlayer != null) {
            if (prayerPlayer.isPlaying()) {
                prayerPlayer.stop();
            }
            prayerPlayer.release();

            prayerPlayer = null;
        }
    }

    /**
     * Called by playSound before each new sound and by onDestroy.
     */
    public final void releaseSoundPlayer() {
        if (soundPlayer != null) {
            if (soundPlayer.isPlaying()) {
                soundPlayer.stop();
            }
            soundPlayer.release();
            soundPlayer = null;
        }
    }

    /**
     * Needs overlay permission and the service switched on (enabled_prayer_service_key), otherwise
     * nothing is scheduled. The alarm fires 3 seconds from now, exactly, even in Doze.
     */
    public final void scheduleServiceRestart() {
        // Settings.canDrawOverlays needs API 23. The preference defaults to true and
        // onStartCommand writes true, so only a stored false stops the restart.
        if (Settings.canDrawOverlays(this) && preferences.getBoolean("enabled_prayer_service_key", true)) {
            AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent restartServiceIntent = new Intent(this, PrayerService.class);
            PendingIntent restartServicePendingIntent;

            // From Android 12 the alarm starts the service directly through PlatformCompat;
            // earlier versions send the restart action to ServiceReceiver, which runs
            // ReceiverWork.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                restartServicePendingIntent = PlatformCompat.getForegroundService(this, restartServiceIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);
            } else {
                Intent receiverIntent = new Intent(this, ServiceReceiver.class);
                receiverIntent.setAction("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_RESTART_SERVICE");
                // Request code 12 with the same intent yields the same PendingIntent on each call,
                // so a new alarm replaces the pending one instead of stacking.
                restartServicePendingIntent = PendingIntent.getBroadcast(this, 12, receiverIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);
            }
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            // Example: called at 10:15:00, the alarm is set for 10:15:03.
            calendar.add(Calendar.SECOND, 3);

            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), restartServicePendingIntent);
        }
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the app from the recent tasks arms the same 3-second restart as onDestroy.
        scheduleServiceRestart();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Reposts notification 1998 on every start, including a recreation after START_STICKY; the
        // type argument matches onCreate.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(1998, buildForegroundNotification(), 2);
        } else {
            startForeground(1998, buildForegroundNotification());
        }

        // For the is_reminder_active check below, with start 8:00 and stop 23:00 and
        // nextTriggerMillis giving the next occurrence of a time: at 12:00 the next start
        // (tomorrow 8:00) is after the next stop (today 23:00), so reminders stay active; at 23:30
        // the next start (tomorrow 8:00) precedes the next stop (tomorrow 23:00), so they are off.
        alarmScheduler = new PrayerHelper();

        // Reminders are active unless quiet hours are on and the next start comes before the next
        // stop, that is, now is inside them.
        preferences.putBoolean("is_reminder_active", !preferences.getBoolean("stop_while_enabled", false) || PrayerHelper.nextTriggerMillis(preferences.getString("start_alarm_time_key", "8:00").split(":")) >= PrayerHelper.nextTriggerMillis(preferences.getString("stop_alarm_time_key", "23:00").split(":")));

        // Both blocks test the same key, so when it is set both alarms are scheduled.
        if (preferences.getBoolean("stop_while_enabled", false)) {

            if (alarmScheduler != null)
                alarmScheduler.scheduleStopAlarm(this, preferences.getString("stop_alarm_time_key", "23:00"));
        }


        if (preferences.getBoolean("stop_while_enabled", false)) {
            if (alarmScheduler != null)
                alarmScheduler.scheduleActivePrayer(this, preferences.getString("start_alarm_time_key", "8:00"));
        }

        scheduleDailyAlarm();

        if (preferences.getBoolean("morning_alarm_enabled_key", false)){
            if (alarmScheduler != null){
                alarmScheduler.scheduleMorningAlarm(this, preferences.getString("morning_alarm_time_key","9:00"));
            }
        }

        if (preferences.getBoolean("evening_alarm_enabled_key", false)){
            if (alarmScheduler != null){
                alarmScheduler.scheduleEveningAlarm(this, preferences.getString("evening_alarm_time_key","19:00"));
            }
        }

        // Second call with the same PendingIntent, so it replaces the alarm set above rather than
        // adding another.
        scheduleDailyAlarm();

        if (preferences.getInt("reminder_position", 0) != 0){
            // Any nonzero reminder_position enables the reminder; if no time is stored, it is set
            // one hour ahead (60 * 60 * 1000 ms).
            alarmScheduler.schedulePrayerAlarm(this, preferences.getLong("reminder_time", (System.currentTimeMillis() + (60 * 60 * 1000))));
        }

        if (preferences.getInt("other_reminder_position", 0) != 0){
            // Same rule for the second reminder, keyed by other_reminder_position and
            // other_reminder_time.
            alarmScheduler.scheduleDhikrAlarm(this, preferences.getLong("other_reminder_time", (System.currentTimeMillis() + (60 * 60 * 1000))));
        }

        // START_STICKY lets the system recreate the service after it is killed, and then
        // onStartCommand may get a null intent. A receiver already registered is not registered
        // again, so each broadcast is handled once.
        if (!receiverRegistered) {
            registerActionReceiver();
        }
        // Marks the service as on; scheduleServiceRestart checks this key before arming a restart.
        preferences.putBoolean("enabled_prayer_service_key", true);

        return START_STICKY;
    }

    /**
     * Builds the ongoing notification that wraps remoteViews; on API 26 and later the channel is
     * created first, and creating an existing channel again only updates its name and description.
     */
    public final Notification buildForegroundNotification() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare();
            NotificationChannel notificationChannel = PlatformCompat.createServiceChannel();
            PlatformCompat.disableVibration(notificationChannel);
            PlatformCompat.disableLights(notificationChannel);
            PlatformCompat.disableBypassDnd(notificationChannel);

            if (manager != null) {
                manager.createNotificationChannel(notificationChannel);
            }
        }

        // prayerServiceID must name an existing channel; on API 26 and later a notification for a
        // missing channel is not shown.
        NotificationCompat.Builder remoteBuilder = new NotificationCompat.Builder(this, "prayerServiceID");

        // Ongoing with auto-cancel off means neither a swipe nor a tap removes it.
        remoteBuilder.setOngoing(true);
        remoteBuilder.setChannelId("prayerServiceID");
        remoteBuilder.setSmallIcon(R.mipmap.ic_launcher);
        remoteBuilder.setContentTitle("\u0627\u0644\u0644\u0647\u0645 \u0635\u0644\u064a \u0648 \u0633\u0644\u0645 \u0639\u0644\u0649 \u0646\u0628\u064a\u0646\u0627 \u0645\u062d\u0645\u062f");
        remoteBuilder.setContent(remoteViews);

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // showDhikrNotification uses the same request code 3224 and intent, so both notifications
        // share one PendingIntent to MainActivity.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 3224, resultIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);

        remoteBuilder.setContentIntent(resultPendingIntent);

        remoteBuilder.applyDefaults();
        remoteBuilder.setCategory("service");
        remoteBuilder.setAutoCancel(false);

        return remoteBuilder.build();
    }

    /**
     * Arms a repeating wake-up broadcast to FunctionOwner, first at the time nextTriggerMillis
     * returns for 21:30, then every 24 hours (86,400,000 ms). setRepeating alarms are inexact
     * since API 19, so delivery can drift.
     */
    public final void scheduleDailyAlarm() {
        if(alarmScheduler == null) return;

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

        if (alarmManager != null) {
            // A fixed request code makes every call update the same alarm instead of adding one.
            int code = 2245;

            Intent dailyIntent = new Intent(this, FunctionOwner.class);
            PendingIntent pendingIntent = PendingIntent.getBroadcast(this, code, dailyIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);

            if (pendingIntent != null){
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, PrayerHelper.nextTriggerMillis(new String[]{"21", "30"}), 24 * 60 * 60 * 1000, pendingIntent);
            }
        }
    }

    /**
     * Posts a dismissible notification titled with message under ID 400, so a new call replaces
     * the previous one; its channel is set up the same way as the service channel.
     */
    public final void showDhikrNotification(String message) {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ChannelSupport.prepare();
            NotificationChannel notificationChannel = PlatformCompat.createDhikrChannel();
            PlatformCompat.disableVibration(notificationChannel);
            PlatformCompat.disableLights(notificationChannel);
            PlatformCompat.disableBypassDnd(notificationChannel);

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }
        }

        NotificationCompat.Builder remoteBuilder = new NotificationCompat.Builder(this, "myDhikr");

        remoteBuilder.setChannelId("myDhikr");
        remoteBuilder.setSmallIcon(R.mipmap.ic_launcher);
        remoteBuilder.setContentTitle(message);

        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 3224, resultIntent, Build.VERSION.SDK_INT < Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_IMMUTABLE);

        remoteBuilder.setContentIntent(resultPendingIntent);
        remoteBuilder.applyDefaults();
        remoteBuilder.setCategory("alarm");
        remoteBuilder.setAutoCancel(true);

        if (notificationManager != null) {
            notificationManager.notify(400, remoteBuilder.build());
        }
    }

    /**
     * Starts the given activity in a new task, clearing any activities above an existing copy of
     * it, but only when overlay permission is granted, which is one of the conditions that let an
     * app start activities from the background; any exception is swallowed.
     */
    public final void launchActivity(Class<?> activityClass) {
        try {
            Intent launchIntent = new Intent(this, activityClass);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            if (Settings.canDrawOverlays(this)) {
                startActivity(launchIntent);
            }

        } catch (Exception e) {
            e.fillInStackTrace();
        }
    }

    /**
     * Listens for battery, power, unlock and screen-off system broadcasts plus five app actions,
     * all handled by actionReceiver.
     */
    public final void registerActionReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        intentFilter.addAction(Intent.ACTION_BATTERY_LOW);
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        intentFilter.addAction(Intent.ACTION_USER_PRESENT);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);

        intentFilter.addAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_MUTE_APP");
        intentFilter.addAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_PRAYER_WAKE_ALARM");
        intentFilter.addAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_DHIKR_WAKE_ALARM");
        intentFilter.addAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_MORNING_WAKE_ALARM");
        intentFilter.addAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_EVENING_WAKE_ALARM");

        // ACTION_BATTERY_CHANGED is sticky, so the receiver gets the latest battery intent as soon
        // as it is registered.
        registerReceiver(actionReceiver, intentFilter);

        // Set only after registerReceiver returns, so a failed call leaves the flag false.
        receiverRegistered = true;
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();

        releasePrayerPlayer();
        releaseDhikrPlayer();
        releaseSoundPlayer();

        try {
            // Checking the flag avoids the IllegalArgumentException unregisterReceiver throws for
            // an unknown receiver; clearing it keeps a second onDestroy from unregistering again.
            if (actionReceiver != null && receiverRegistered) {
                unregisterReceiver(actionReceiver);
                receiverRegistered = false;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Runs on every destroy, so a stop by the system or by the user is followed by a restart
        // alarm whenever the checks in scheduleServiceRestart pass.
        scheduleServiceRestart();
    }
}
