/*
 * Routes Android broadcasts to many unrelated objects through a single BroadcastReceiver class.
 * Each instance is built with a kind number and a target object. onReceive switches on the kind,
 * checks the intent and its action where that branch needs to, then casts the target to the type
 * that branch expects and calls into it. The branches cover network state, screen and power
 * events, page and permission actions for StartActivity, audio picking, clock redraws and the
 * reminder, alarm, overlay and mute logic of PrayerService. The PrayerService branch shares the
 * flags notificationEnabled and active between actions: screen, unlock and charger events set
 * them, and the battery-changed action reads them.
 */
package app.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.internal.ads.dd0;
import com.google.android.gms.internal.ads.fo0;
import com.google.android.gms.internal.ads.gg1;
import com.google.android.gms.internal.ads.gp0;
import com.google.android.gms.internal.ads.ia;
import com.google.android.gms.internal.ads.ju0;
import com.google.android.gms.internal.ads.z8;

import androidx.recyclerview.widget.RecyclerView;
import broadcast.ReceiverRegistry;
import app.activity.listener.IndexedClickListener;
import logging.Logger2;
import player.CompletionListener;
import player.PreparedListener;
import app.prayer.PrayerHelper;
import screen.ScreenState;
import app.connection.PreferenceStore;
import tracker.IntentHandler;
import tracker.NetworkMonitor;
import app.ui.OtherSoundFragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.activity.EveningDialog;
import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.MorningDialog;
import nordemex.mahammad.xxx.nordemex.application.activity.StartActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.ThikrShowActivity;
import nordemex.mahammad.xxx.nordemex.application.library.HeadClock;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MuteReceiver;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

public final class DispatchReceiver extends BroadcastReceiver {
    /**
     * Chooses the branch of onReceive. Values 0 through 11 each have their own branch, and any
     * other value, negative ones included, reaches the PrayerService branch at the end of the
     * switch.
     */
    public final int kind;
    /**
     * The object the chosen branch acts on. Its runtime type must match what that kind casts to. A
     * mismatch is not caught when the receiver is built, and only throws ClassCastException once a
     * broadcast arrives.
     */
    public final Object target;

    /**
     * Stores the kind and the target with no checks, so a null target only fails when a branch
     * dereferences it.
     */
    public DispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Takes the same two values in reverse order. Either constructor gives an identical receiver
     * for the same pair.
     */
    public DispatchReceiver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            // Kind 0 calls onBroadcast for every broadcast without reading the intent, so even a
            // null intent reaches it.
            case 0:
                ((ServiceHolder) this.target).onBroadcast();
                return;
            case 1:
                // Kind 1 forwards only non-null intents and checks no action here, so any
                // filtering by action is left to the IntentHandler.
                if (intent != null) {
                    ((IntentHandler) this.target).handleIntent(intent);
                    return;
                }
                return;
            case 2:
                if (intent != null) {
                    if (intent.getAction() != null) {
                        // Kind 2 reacts only to the connectivity-change action. It reads the
                        // monitor's current state and passes it straight back to setState, so the
                        // monitor stores a freshly computed value.
                        if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                            Logger2.getInstance().debug(NetworkMonitor.TAG, "Network broadcast received");
                            NetworkMonitor networkMonitor = (NetworkMonitor) this.target;
                            networkMonitor.setState(networkMonitor.getCurrentState());
                            return;
                        }
                    }
                    return;
                }
                return;
            case 3: {
                ReceiverRegistry receiverRegistry = (ReceiverRegistry) this.target;
                // The registry lock is held while matching and while calling receivers, so any
                // other code that synchronizes on the same registry waits until every matching
                // receiver has returned.
                synchronized (receiverRegistry) {
                    // Matching receivers are gathered first and called only after the loop over
                    // the entry set ends, so no callback runs while that set is being iterated.
                    // Each map key is a receiver, so a matching receiver is called once per
                    // broadcast. A receiver whose filter lacks the action is skipped.
                    ArrayList<BroadcastReceiver> arrayList = new ArrayList<>();
                    for (Object item : receiverRegistry.receivers.entrySet()) {
                        Map.Entry entry = (Map.Entry) item;
                        if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }
                    for (BroadcastReceiver broadcastReceiver : arrayList) {
                        broadcastReceiver.onReceive(context, intent);
                    }
                }
                return;
            }
            case 4:
                // USER_PRESENT, sent after the device is unlocked, sets screenOn to true.
                // Screen-off sets it to false. Any other action leaves it unchanged, so the screen
                // turning on without an unlock does not set it.
                if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
                    ((ScreenState) this.target).screenOn = true;
                    return;
                } else {
                    if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                        ((ScreenState) this.target).screenOn = false;
                        return;
                    }
                    return;
                }
            case 5: {
                // Kind 5 ignores the broadcast's content and only calls d() on the target.
                z8 adLoader = (z8) this.target;
                Handler handler = z8.t;
                adLoader.d();
                return;
            }
            case 6: {
                // Kind 6 ignores the broadcast's content and calls c(3) on the target.
                ia adController = (ia) this.target;
                int mode = ia.w;
                adController.c(3);
                return;
            }
            case 7: {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                // Maps the active network to a network type code
                int networkType = 0;
                // The code stays 0 when no ConnectivityManager is returned, and is reset to 0 if
                // reading the active network throws SecurityException.
                if (connectivityManager != null) {
                    try {
                        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                        // A missing or disconnected active network gives code 1.
                        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                            networkType = 1;
                        } else {
                            int type = activeNetworkInfo.getType();
                            // Type 1 is ConnectivityManager.TYPE_WIFI and gives code 2.
                            if (type == 1) {
                                networkType = 2;
                            } else if (type == 0 || type == 4 || type == 5) {
                                // For the mobile types 0, 4 and 5 the code comes from the subtype.
                                // Subtypes 1 and 2 give 3, the listed ones give 4, 13 (LTE) gives
                                // 5, 18 gives 2 like Wi-Fi, and an unlisted subtype gives 6. For
                                // example, a connected LTE network ends with networkType 5.
                                switch (activeNetworkInfo.getSubtype()) {
                                    case 1:
                                    case 2:
                                        networkType = 3;
                                        break;
                                    case 3:
                                    case 4:
                                    case 5:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                    case 10:
                                    case 11:
                                    case 12:
                                    case 14:
                                    case 15:
                                    case 17:
                                        networkType = 4;
                                        break;
                                    case 13:
                                        networkType = 5;
                                        break;
                                    case 18:
                                        networkType = 2;
                                        break;
                                    case 20:
                                        // Subtype 20 gives 9 only when ju0.a is at least 29.
                                        // Otherwise the break leaves the initial value 0 in place.
                                        if (ju0.a >= 29) {
                                            networkType = 9;
                                        }
                                        break;
                                    default:
                                        networkType = 6;
                                        break;
                                }
                            } else if (type == 6) {
                                // Type 6 gives 5, the same code as an LTE subtype.
                                networkType = 5;
                            } else if (type == 9) {
                                // Type 9 gives 7, and any other type falls through to 8.
                                networkType = 7;
                            } else {
                                networkType = 8;
                            }
                        }
                    } catch (SecurityException ignored) {
                        networkType = 0;
                    }
                }
                // A code of 5 is not reported directly when ju0.a is at least 31. An fo0 built on
                // the target is registered with the TelephonyManager and then unregistered. On
                // success the method returns without calling gp0.f itself. If looking up the
                // manager throws, or registering or unregistering throws a RuntimeException, code
                // 5 is reported directly instead.
                if (ju0.a >= 31 && networkType == 5) {
                    gp0 networkTypeReporter = (gp0) this.target;
                    TelephonyManager telephonyManager = null;
                    boolean lookupFailed = false;
                    try {
                        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                    } catch (RuntimeException ignored) {
                        lookupFailed = true;
                    }
                    if (!lookupFailed) {
                        telephonyManager.getClass();
                        try {
                            fo0 telephonyCallback = new fo0(networkTypeReporter);
                            // The callback is registered on the context's main executor.
                            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallback);
                            telephonyManager.unregisterTelephonyCallback(telephonyCallback);
                            return;
                        } catch (RuntimeException ignored) {
                        }
                    }
                    gp0.f(5, networkTypeReporter);
                    return;
                }
                // Every other case is reported with the code computed above, including code 5 when
                // ju0.a is below 31.
                gp0.f(networkType, (gp0) this.target);
                return;
            }
            case 8: {
                gg1 handlerHolder = (gg1) this.target;
                // Kind 8 does no work inside onReceive. It posts a dd0 built from the target onto
                // the target's handler b, so that work runs later on that handler's looper.
                handlerHolder.b.post(new dd0(15, handlerHolder));
                return;
            }
            case 9:
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        int actionIndex;
                        switch (action) {
                            // Each known action is mapped to an index that picks the step below.
                            // An unknown action maps to -1 and does nothing.
                            case "nordemex.mahammad.xxx.nordemex.application.activity.ACTION_RUN":
                                actionIndex = 0;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE":
                                actionIndex = 1;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.application.activity.ACTION_REQUEST":
                                actionIndex = 2;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.application.activity.ACTION_PAGE_UPDATE":
                                actionIndex = 3;
                                break;
                            default:
                                actionIndex = -1;
                                break;
                        }
                        Object activityTarget = this.target;
                        if (actionIndex == 0) {
                            StartActivity startActivity = (StartActivity) activityTarget;
                            int pageCount = StartActivity.pageCount;
                            startActivity.getClass();
                            try {
                                // Each auto-start intent is first resolved with flag 65536
                                // (PackageManager.MATCH_DEFAULT_ONLY), so an intent with no
                                // matching activity is skipped instead of thrown on. Several may
                                // be started one after another. Any exception ends the loop and
                                // shows the protected_toast message.
                                Iterator<Intent> it = ((ArrayList<Intent>) PrayerHelper.getAutoStartIntents()).iterator();
                                while (it.hasNext()) {
                                    Intent next = it.next();
                                    PackageManager packageManager = startActivity.getPackageManager();
                                    if (packageManager != null && packageManager.resolveActivity(next, 65536) != null) {
                                        startActivity.startActivity(next);
                                    }
                                }
                                return;
                            } catch (Exception e) {
                                Toast.makeText(startActivity, startActivity.getResources().getString(R.string.protected_toast), Toast.LENGTH_LONG).show();
                                return;
                            }
                        } else if (actionIndex == 1) {
                            BaseBundle extras = intent.getExtras();
                            if (extras != null) {
                                // A missing change_number reads 0 and moves the pager to the first
                                // page. The value 4 means leaving for MainActivity, and any other
                                // value is used as the page index. For example, 2 calls
                                // setCurrentItem(2). With no extras bundle at all, nothing
                                // happens.
                                int changeNumber = extras.getInt("change_number", 0);
                                StartActivity startActivity = (StartActivity) activityTarget;
                                if (changeNumber == 4) {
                                    int pageCount = StartActivity.pageCount;
                                    startActivity.getClass();
                                    Intent mainIntent = new Intent(startActivity, MainActivity.class);
                                    // The starting activity finishes right after, so back does not return to it.
                                    mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity.startActivity(mainIntent);
                                    startActivity.finish();
                                    return;
                                } else {
                                    startActivity.pager.setCurrentItem(changeNumber);
                                    return;
                                }
                            }
                            return;
                        } else if (actionIndex == 2) {
                            StartActivity startActivity = (StartActivity) activityTarget;
                            int pageCount = StartActivity.pageCount;
                            startActivity.getClass();
                            // The system overlay-permission screen for this package opens only
                            // when the permission is missing. It is launched through
                            // resultLauncher so the outcome comes back to the activity. If the
                            // permission is already granted, nothing happens.
                            if (!Settings.canDrawOverlays(startActivity)) {
                                Intent permissionIntent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + startActivity.getPackageName()));
                                startActivity.resultLauncher.launch(permissionIntent);
                                return;
                            }
                            return;
                        } else if (actionIndex == 3) {
                            StartActivity startActivity = (StartActivity) activityTarget;
                            ArrayList pageItems = startActivity.pages;
                            // The list is emptied before addPages() so the reload starts from
                            // an empty list. The adapter is refreshed only if one exists.
                            if (pageItems != null) {
                                pageItems.clear();
                            }
                            startActivity.addPages();
                            RecyclerView.Adapter baseAdapter = startActivity.pagerAdapter;
                            if (baseAdapter != null) {
                                baseAdapter.notifyDataSetChanged();
                                return;
                            }
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            case 10:
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        // Kind 10 reacts only to its audio action and asks the fragment to pick
                        // audio. Other actions and null intents are ignored.
                        if (action.equals("nordemex.mahammad.xxx.nordemex.application.fragment.AUDIO_ACTION")) {
                            OtherSoundFragment otherSoundFragment = (OtherSoundFragment) this.target;
                            int defaultIndex = OtherSoundFragment.DEFAULT_INDEX;
                            otherSoundFragment.pickAudio();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 11:
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        // Kind 11 compares the action case-insensitively against TIME_TICK, which
                        // the system sends once a minute. invalidate() makes the HeadClock view
                        // redraw with the new time.
                        if (action.equalsIgnoreCase("android.intent.action.TIME_TICK")) {
                            ((HeadClock) this.target).invalidate();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // Kinds outside 0 to 11 treat the target as a PrayerService. The action string is
                // mapped to an index first, and an unknown action maps to -1, which the switch
                // below ignores.
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null) {
                        int actionIndex;
                        switch (action) {
                            case Intent.ACTION_SCREEN_OFF:
                                actionIndex = 0;
                                break;
                            case Intent.ACTION_POWER_DISCONNECTED:
                                actionIndex = 1;
                                break;
                            case Intent.ACTION_BATTERY_CHANGED:
                                actionIndex = 2;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_MORNING_WAKE_ALARM":
                                actionIndex = 3;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_MUTE_APP":
                                actionIndex = 4;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_PRAYER_WAKE_ALARM":
                                actionIndex = 5;
                                break;
                            case Intent.ACTION_USER_PRESENT:
                                actionIndex = 6;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_DHIKR_WAKE_ALARM":
                                actionIndex = 7;
                                break;
                            case Intent.ACTION_POWER_CONNECTED:
                                actionIndex = 8;
                                break;
                            case "nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_EVENING_WAKE_ALARM":
                                actionIndex = 9;
                                break;
                            case Intent.ACTION_BATTERY_LOW:
                                actionIndex = 10;
                                break;
                            default:
                                actionIndex = -1;
                                break;
                        }
                        Object serviceTarget = this.target;
                        switch (actionIndex) {
                            case 0: {
                                PrayerService service = (PrayerService) serviceTarget;
                                // Clearing notificationEnabled stops overlay popups from the
                                // battery-changed step until the unlock step sets it again.
                                service.notificationEnabled = false;
                                if (service.preferences.getBoolean("screen_off_dhikr", false)) {
                                    service.playSound("android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir14");
                                    return;
                                }
                                return;
                            }
                            case 1: {
                                PrayerService service = (PrayerService) serviceTarget;
                                // Clearing active stops the full-battery sound from playing until
                                // the charger is connected again.
                                service.active = false;
                                if (service.preferences.getBoolean("power_disconnect_dhikr", false)) {
                                    service.playSound("android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir3");
                                    return;
                                }
                                return;
                            }
                            case 2: {
                                PrayerService service = (PrayerService) serviceTarget;
                                String[] phrases = PrayerService.dhikrPhrases;
                                service.getClass();
                                // nextInt is a value from 0 to 59, and the popup needs chance to
                                // be at least that value, so its odds are (chance + 1) in 60.
                                int nextInt = new Random().nextInt(60);
                                if (service.notificationEnabled) {
                                    int frequencyId = service.preferences.getInt("choose_window_function_key", R.id.choose_view_high);
                                    // Frequency ids map to chances as follows: rare gives 3,
                                    // middle gives 4 and very_high gives 6. High, and any other
                                    // stored id, give 5. With the default high, values 0 to 5
                                    // pass, which is 6 of 60 values, or 10 percent.
                                    long chance = frequencyId == R.id.choose_view_rare ? 3L : frequencyId == R.id.choose_view_middle ? 4L : (frequencyId == R.id.choose_view_high || frequencyId != R.id.choose_view_very_high) ? 5L : 6L;
                                    // Besides the random check, a popup also needs the overlay
                                    // permission and window_enabled_key. The enclosing check shows
                                    // popups only while notificationEnabled is true.
                                    if (chance >= nextInt && Settings.canDrawOverlays(service) && service.preferences.getBoolean("window_enabled_key", false)) {
                                        WindowManager windowManager = (WindowManager) service.getSystemService(Context.WINDOW_SERVICE);
                                        View inflate = View.inflate(service, R.layout.layout_show, null);
                                        TextView textView = (TextView) inflate.findViewById(R.id.root_show_title);
                                        // theme_color holds a color resource id, white by default.
                                        // It is resolved with getColor(id, null), so no theme is
                                        // applied.
                                        textView.setTextColor(service.getResources().getColor(service.preferences.getInt("theme_color", R.color.white), null));
                                        textView.setTextSize(service.preferences.preferences.getFloat("window_text_size_key", 12.0f));
                                        // Any of the phrases may be picked.
                                        textView.setText(PrayerService.dhikrPhrases[new Random().nextInt(PrayerService.dhikrPhrases.length)]);
                                        // The click listener gets the service, the index 3 and the
                                        // popup view.
                                        inflate.setOnClickListener(new IndexedClickListener(service, 3, inflate));
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        // API 26 and later require TYPE_APPLICATION_OVERLAY for overlays.
                                        int windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                                        if (sdkInt < 26) {
                                            windowType = WindowManager.LayoutParams.TYPE_PHONE;
                                        }
                                        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                                        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                                        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                                        layoutParams.type = windowType;
                                        layoutParams.format = PixelFormat.TRANSLUCENT;
                                        // Touches outside the popup still reach the app
                                        // below, and the popup never takes key focus.
                                        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                                        // The popup sits in the top end corner.
                                        layoutParams.gravity = Gravity.TOP | Gravity.END;
                                        windowManager.addView(inflate, layoutParams);
                                        // After window_second_key milliseconds, 5000 by default, a
                                        // WindowRemover built with this view is run. new Handler()
                                        // binds to the looper of the thread that runs onReceive.
                                        new Handler().postDelayed(new WindowRemover(service, 4, inflate), service.preferences.getLong("window_second_key", 5000L));
                                    }
                                }
                                // A missing level extra reads -1, so the sound never plays without
                                // it. With a level of 100 or more it plays once while charging is
                                // marked active, until the charger is connected again.
                                int intExtra = intent.getIntExtra("level", -1);
                                if (service.active && service.preferences.getBoolean("battery_ok_dhikr", false) && intExtra > 99) {
                                    // active is cleared right after playing, so the sound plays at
                                    // most once for each charger connection.
                                    service.playSound("android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir14");
                                    service.active = false;
                                    return;
                                }
                                return;
                            }
                            case 3: {
                                PrayerService service = (PrayerService) serviceTarget;
                                String[] phrases = PrayerService.dhikrPhrases;
                                // The morning alarm shows its notification and dialog only when
                                // morning_alarm_enabled_key is set. Otherwise the alarm passes
                                // silently.
                                if (service.preferences.getBoolean("morning_alarm_enabled_key", false)) {
                                    service.showDhikrNotification(service.getResources().getString(R.string.morning_prayer_title));
                                    service.launchActivity(MorningDialog.class);
                                    return;
                                }
                                return;
                            }
                            case 4: {
                                PrayerService service = (PrayerService) serviceTarget;
                                String[] phrases = PrayerService.dhikrPhrases;
                                service.getClass();
                                String title = PrayerService.dhikrPhrases[new Random().nextInt(PrayerService.dhikrPhrases.length)];
                                // The stored flag is flipped and read back. For example, a stored
                                // true is written as false, so soundOn is false, the off icon is
                                // used and volume_level becomes "0". A missing key counts as true,
                                // so the first press mutes.
                                boolean wasClicked = service.preferences.getBoolean("widgetClickKey", true);
                                service.preferences.putBoolean("widgetClickKey", !wasClicked);
                                boolean soundOn = service.preferences.getBoolean("widgetClickKey", true);
                                Bitmap muteBitmap = service.drawableToBitmap(soundOn ? R.drawable.icon_remote_on : R.drawable.icon_remote_off);
                                Bitmap iconBitmap = service.drawableToBitmap(R.drawable.icon_normal);
                                if (soundOn) {
                                    // Unmuting copies volume_level_copy, default "100", back into
                                    // volume_level. Muting never writes volume_level_copy, so the
                                    // earlier level survives a mute.
                                    String string = service.preferences.getString("volume_level_copy", "100");
                                    service.preferences.putString("volume_level", string);
                                } else {
                                    service.preferences.putString("volume_level", "0");
                                }
                                // A new RemoteViews is built on each toggle, so actions set on an
                                // earlier instance are not carried into this one.
                                service.remoteViews = new RemoteViews(service.getPackageName(), R.layout.layout_remote_bar);
                                Intent muteIntent = new Intent(service, MuteReceiver.class);
                                muteIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                // On API 31 and later the PendingIntent must state mutability, so
                                // FLAG_IMMUTABLE is used there. Older releases get
                                // FLAG_UPDATE_CURRENT. Request code 331 keeps this
                                // PendingIntent apart from others for the same receiver.
                                service.remoteViews.setOnClickPendingIntent(R.id.app_remote_mute, PendingIntent.getBroadcast(service, 331, muteIntent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT));
                                service.remoteViews.setImageViewBitmap(R.id.app_remote_mute, muteBitmap);
                                service.remoteViews.setImageViewBitmap(R.id.app_remote_icon, iconBitmap);
                                service.remoteViews.setTextViewText(R.id.app_remote_title, title);
                                ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).notify(1998, service.buildForegroundNotification());
                                return;
                            }
                            case 5: {
                                PrayerService service = (PrayerService) serviceTarget;
                                // A reminder_position of 0 or -1 means no reminder. Nothing is
                                // scheduled or played, and the alarm chain ends at this point.
                                int reminderPosition = service.preferences.getInt("reminder_position", 0);
                                if (!(reminderPosition == 0 || reminderPosition == -1)) {
                                    if (reminderPosition == 2) {
                                        // Position 2 aims for the next full hour. Calendar fields
                                        // 11, 12, 13 and 14 are HOUR_OF_DAY, MINUTE, SECOND and
                                        // MILLISECOND. For example, 14:37:12.345 becomes
                                        // 15:00:00.000. At 23:xx the hour is set to 24, which a
                                        // lenient Calendar rolls over to midnight of the next day.
                                        Calendar instance = Calendar.getInstance();
                                        instance.set(11, instance.get(11) + 1);
                                        instance.set(12, 0);
                                        instance.set(13, 0);
                                        instance.set(14, 0);
                                        long timeInMillis = instance.getTimeInMillis();
                                        service.preferences.putLong("reminder_time", timeInMillis);
                                        service.alarmScheduler.getClass();
                                        PrayerHelper.schedulePrayerAlarm(service, timeInMillis);
                                    } else {
                                        // Other positions add reminder_data to the current time,
                                        // with a default of 300000 ms, which is five minutes. For
                                        // example, 10:00:00 gives 10:05:00. Passing through Date
                                        // keeps the same milliseconds for reminder_time.
                                        long interval = service.preferences.getLong("reminder_data", 300000L);
                                        long nextTime = Calendar.getInstance().getTimeInMillis() + interval;
                                        Date date = new Date(nextTime);
                                        service.preferences.putLong("reminder_time", date.getTime());
                                        service.alarmScheduler.getClass();
                                        PrayerHelper.schedulePrayerAlarm(service, nextTime);
                                    }
                                    // The sound plays unless stop_while_enabled is true and
                                    // is_reminder_active is false. With both defaults the sound
                                    // plays.
                                    if (!service.preferences.getBoolean("stop_while_enabled", false) || service.preferences.getBoolean("is_reminder_active", true)) {
                                        // The previous player is released before it is replaced,
                                        // so one prayerPlayer is held at a time.
                                        service.releasePrayerPlayer();
                                        service.prayerPlayer = new MediaPlayer();
                                        service.prayerPlayer.setAudioAttributes(service.buildAudioAttributes());
                                        service.prayerPlayer.setOnPreparedListener(new PreparedListener(service, 0));
                                        service.prayerPlayer.setOnCompletionListener(new CompletionListener(service, 0));
                                        try {
                                            String nextSound = service.nextSound();
                                            service.prayerPlayer.setDataSource(service, Uri.parse(nextSound));
                                            // prepareAsync returns at once, and the
                                            // PreparedListener is told when the data source is
                                            // ready. An IOException from setDataSource is only
                                            // printed, and the player stays unprepared.
                                            service.prayerPlayer.prepareAsync();
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        }
                                        // isUsedApp counts each reminder that reaches this point,
                                        // unless isReview is set. It is counted even when setting
                                        // the data source failed.
                                        if (!service.preferences.getBoolean("isReview", false)) {
                                            PreferenceStore preferenceStore = service.preferences;
                                            preferenceStore.putInt("isUsedApp", preferenceStore.getInt("isUsedApp", 0) + 1);
                                            return;
                                        }
                                        return;
                                    }
                                    return;
                                }
                                return;
                            }
                            case 6: {
                                PrayerService service = (PrayerService) serviceTarget;
                                service.notificationEnabled = true;
                                if (service.preferences.getBoolean("screen_on_dhikr", false)) {
                                    service.playSound("android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir1");
                                }
                                if (service.preferences.getBoolean("prayer_screen_enabled", false)) {
                                    service.launchActivity(ThikrShowActivity.class);
                                    return;
                                }
                                return;
                            }
                            case 7:
                                // The dhikr alarm waits 20000 ms, which is 20 seconds, on the main
                                // looper. DhikrWakeTask receives this receiver itself, not the
                                // service.
                                new Handler(Looper.getMainLooper()).postDelayed(new DhikrWakeTask(9, this), 20000L);
                                return;
                            case 8: {
                                PrayerService service = (PrayerService) serviceTarget;
                                // Setting active allows the full-battery sound to play once during
                                // this charge.
                                service.active = true;
                                if (service.preferences.getBoolean("power_connect_dhikr", false)) {
                                    service.playSound("android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir1");
                                }
                                try {
                                    DispatchReceiver actionReceiver = service.actionReceiver;
                                    // The receiver is unregistered only while the flag says it is
                                    // registered, because unregisterReceiver throws
                                    // IllegalArgumentException for a receiver that is not
                                    // registered. Exceptions here are printed, and
                                    // registerActionReceiver still runs afterwards.
                                    if (actionReceiver != null && service.receiverRegistered) {
                                        service.unregisterReceiver(actionReceiver);
                                        service.receiverRegistered = false;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                service.registerActionReceiver();
                                return;
                            }
                            case 9: {
                                PrayerService service = (PrayerService) serviceTarget;
                                String[] phrases = PrayerService.dhikrPhrases;
                                // The evening alarm shows its notification and dialog only when
                                // evening_alarm_enabled_key is set.
                                if (service.preferences.getBoolean("evening_alarm_enabled_key", false)) {
                                    service.showDhikrNotification(service.getResources().getString(R.string.evening_prayer_title));
                                    service.launchActivity(EveningDialog.class);
                                    return;
                                }
                                return;
                            }
                            case 10: {
                                PrayerService service = (PrayerService) serviceTarget;
                                // A low battery plays the same sound as screen-off, and only when
                                // battery_low_dhikr is enabled.
                                if (service.preferences.getBoolean("battery_low_dhikr", false)) {
                                    service.playSound("android.resource://nordemex.mahammad.xxx.nordemex/raw/zikir14");
                                }
                                return;
                            }
                            default:
                                return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
