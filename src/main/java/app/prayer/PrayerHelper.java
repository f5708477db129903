/*
 * Reads the name table and a named prayer table from the shared SQLite database into item lists,
 * and sets or cancels exact wake-up broadcast alarms for several receivers. Each alarm is
 * identified by a request code, a receiver class and an action, and every path builds its
 * PendingIntent with the same version-dependent flags, so cancelAlarm can match what a scheduler
 * set. Schedulers that take an "HH:mm" string pass it through nextTriggerMillis to get the next
 * wall-clock occurrence, while the dhikr and prayer alarms take an absolute time in milliseconds.
 * It also builds an AdRequestData from AdRequestParams plus the global RequestConfiguration, and
 * lists explicit intents for device autostart settings screens. As a DirectionAlgorithm it reports
 * the direction of the first strong character in a text.
 */
package app.prayer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.ur;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import adclient.AdRequestData;
import adclient.AdRequestParams;
import x2.i2_2;
import adclient.ClientHolder;
import adclient.OptionOrder;
import coroutine.ContextKey;
import database.DatabaseHelper;
import model.LanguageItem;
import model.PrayerItem;
import nordemex.mahammad.xxx.nordemex.notification.receiver.ActiveReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.EveningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MorningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.StopReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakeDhikrReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakePrayerReceiver;
import text.DirectionAlgorithm;
import text.DirectionHeuristic;
import text.DirectionHeuristics;

/**
 * Implements DirectionAlgorithm through checkDirection; every other member is static and is called
 * without an instance.
 */
public final class PrayerHelper implements ContextKey, DirectionAlgorithm {

    /**
     * Five distinct instances of a class with no fields, so each gives the same checkDirection
     * result for the same input.
     */
    public static final PrayerHelper heuristicLtr = new PrayerHelper();
    public static final PrayerHelper heuristicRtl = new PrayerHelper();
    public static final PrayerHelper heuristicFirstStrong = new PrayerHelper();
    public static final PrayerHelper heuristicAny = new PrayerHelper();

    public static final PrayerHelper heuristicLocale = new PrayerHelper();

    /**
     * Cancels only an alarm whose PendingIntent has the same request code and an equal intent, so
     * pass the code, receiver and action used to schedule it.
     */
    public static void cancelAlarm(int i, Context context, Class<?> cls, String action) {
        PendingIntent pendingIntent;
        // getSystemService may return null, and in that case nothing is cancelled.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            Intent intent = new Intent(context, cls).setAction(action);
            // These flags mirror buildPendingIntent exactly: API 31 and up require an explicit
            // mutability flag, so FLAG_IMMUTABLE is used there and FLAG_UPDATE_CURRENT below it.
            if (Build.VERSION.SDK_INT < 31) {
                pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                pendingIntent = PendingIntent.getBroadcast(context, i, intent, PendingIntent.FLAG_IMMUTABLE);
            }

            if (pendingIntent != null) {
                // From API 31 the cancel is skipped when exact alarms are not permitted, the same
                // condition under which the schedulers set nothing.
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    return;
                }
                alarmManager.cancel(pendingIntent);
            }
        }
    }

    /**
     * Returns one LanguageItem per row of the name table, built from the name, ar, en, tr and ru
     * columns as strings; a missing database or a cursor with no rows gives an empty list, never
     * null.
     */
    public static ArrayList loadNames(Context context) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase database = DatabaseHelper.getInstance(context).getDatabase();
        if (database != null) {
            Cursor rawQuery = database.rawQuery("select * from name", null);
            boolean hasRows = true;
            // A null, closed, unknown-count or empty cursor counts as no rows, so moveToFirst is
            // reached only when data exists.
            if (rawQuery == null || rawQuery.isClosed() || rawQuery.getCount() == -1 || rawQuery.getCount() <= 0) {
                hasRows = false;
            }
            if (hasRows) {
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    arrayList.add(new LanguageItem(
                            rawQuery.getString(getColumnIndexOrZero(rawQuery, "name")),
                            rawQuery.getString(getColumnIndexOrZero(rawQuery, "ar")),
                            rawQuery.getString(getColumnIndexOrZero(rawQuery, "en")),
                            rawQuery.getString(getColumnIndexOrZero(rawQuery, "tr")),
                            rawQuery.getString(getColumnIndexOrZero(rawQuery, "ru"))));
                    rawQuery.moveToNext();
                }
            }
            // The cursor is closed whether or not any rows were read.
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        return arrayList;
    }

    /**
     * Broadcast PendingIntent keyed by request code i, receiver class cls and action str; a later
     * call with the same three values resolves to the same PendingIntent, so a new alarm replaces
     * the old one and cancelAlarm can remove it.
     */
    public static PendingIntent buildPendingIntent(Context context, int i, Class<?> cls, String str) {
        Intent intent = new Intent(context, cls);
        intent.setAction(str);
        return PendingIntent.getBroadcast(context, i, intent, Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Reads every row of the table named str into PrayerItems, pairing the prayer column text with
     * the number column; returns an empty list when the database or the rows are missing.
     */
    public static ArrayList loadPrayerTimes(Context context, String str) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase database = DatabaseHelper.getInstance(context).getDatabase();
        if (database != null) {
            // The table name is quoted as an identifier so it cannot alter the statement
            Cursor rawQuery = database.rawQuery("select * from \"" + str.replace("\"", "\"\"") + "\"", null);
            boolean hasRows = true;
            if (rawQuery == null || rawQuery.isClosed() || rawQuery.getCount() == -1 || rawQuery.getCount() <= 0) {
                hasRows = false;
            }
            if (hasRows) {
                rawQuery.moveToFirst();
                while (!rawQuery.isAfterLast()) {
                    // The number column is read as an int and then turned into text, so 7 becomes
                    // "7".
                    arrayList.add(new PrayerItem(rawQuery.getString(getColumnIndexOrZero(rawQuery, "prayer")), String.valueOf(rawQuery.getInt(getColumnIndexOrZero(rawQuery, "number")))));
                    rawQuery.moveToNext();
                }
            }
            if (rawQuery != null) {
                rawQuery.close();
            }
        }
        return arrayList;
    }

    /**
     * Sets a wake-up alarm for the next occurrence of str, an "HH:mm" time, delivered to
     * ActiveReceiver under request code 3022; since each call yields the same PendingIntent,
     * rescheduling replaces the previous alarm instead of adding a second one.
     */
    public static void scheduleActivePrayer(Context context, String str) {
        PendingIntent buildPendingIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && (buildPendingIntent = buildPendingIntent(context, 3022, ActiveReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_ACTIVE_PRAYER")) != null) {
            // Below API 31 the alarm is always set; from API 31 it is set only when
            // canScheduleExactAlarms allows it, and otherwise the call does nothing and reports
            // nothing.
            if (Build.VERSION.SDK_INT < 31) {
                // Type 0 is AlarmManager.RTC_WAKEUP: the trigger is in wall-clock milliseconds and
                // wakes the device, also while idle.
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), buildPendingIntent);
            } else if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), buildPendingIntent);
            }
        }
    }

    /**
     * Request code 3021, StopReceiver and ACTION_STOP_PRAYER identify this alarm.
     */
    public static void scheduleStopAlarm(Context context, String str) {
        PendingIntent broadcast;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Builds its PendingIntent inline but with the same flags as buildPendingIntent, so
            // cancelAlarm with 3021, StopReceiver and this action removes it.
            Intent intent = new Intent(context, StopReceiver.class).setAction("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_STOP_PRAYER");
            if (Build.VERSION.SDK_INT < 31) {
                broadcast = PendingIntent.getBroadcast(context, 3021, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                broadcast = PendingIntent.getBroadcast(context, 3021, intent, PendingIntent.FLAG_IMMUTABLE);
            }

            if (broadcast != null) {
                // As in the other schedulers, from API 31 no alarm is set without exact-alarm
                // permission.
                if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
                    return;
                }
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), broadcast);
            }
        }
    }

    /**
     * Same scheduling rules as scheduleActivePrayer, for EveningReceiver under request code 2321.
     */
    public static void scheduleEveningAlarm(Context context, String str) {
        PendingIntent buildPendingIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && (buildPendingIntent = buildPendingIntent(context, 2321, EveningReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_EVENING_ALARM")) != null) {
            if (Build.VERSION.SDK_INT < 31) {
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), buildPendingIntent);
            } else if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), buildPendingIntent);
            }
        }
    }

    /**
     * Same rules for MorningReceiver under request code 4321; each alarm in this class has its own
     * request code and receiver, so none replaces another.
     */
    public static void scheduleMorningAlarm(Context context, String str) {
        PendingIntent buildPendingIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && (buildPendingIntent = buildPendingIntent(context, 4321, MorningReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_MORNING_ALARM")) != null) {
            if (Build.VERSION.SDK_INT < 31) {
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), buildPendingIntent);
            } else if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setExactAndAllowWhileIdle(0, nextTriggerMillis(str.split(":")), buildPendingIntent);
            }
        }
    }

    /**
     * Merges the per-request AdRequestParams with the global RequestConfiguration into one
     * AdRequestData; absent values become -1 or null, and several collections are copied into new
     * lists.
     */
    public static AdRequestData buildAdRequest(Context context, AdRequestParams adInfo) {
        Date date = adInfo.date;
        // A null date is passed on as -1 rather than as a time.
        long time = date != null ? date.getTime() : -1L;
        int option = adInfo.mode;
        Set contentUrls = adInfo.contentUrls;
        // An empty set becomes null, not an empty list; otherwise the result is an unmodifiable
        // copy in the set's iteration order.
        List contentStrings = !contentUrls.isEmpty() ? Collections.unmodifiableList(new ArrayList(contentUrls)) : null;
        RequestConfiguration settings = i2_2.c().g;
        ur adUtil = ClientHolder.instance.util;
        String deviceId = ur.m(context);
        // True when the string from ur.m(context) is in adInfo.deviceIds or in the configuration's
        // test device IDs.
        boolean listedDevice = adInfo.deviceIds.contains(deviceId) || new ArrayList(settings.getTestDeviceIds()).contains(deviceId);

        String name = AdMobAdapter.class.getName();
        // Extras stored under the AdMobAdapter class name, or null when adInfo.networkExtras holds
        // none for it.
        Bundle networkExtraBundle = adInfo.networkExtras.getBundle(name);
        Context applicationContext = context.getApplicationContext();

        String contentUrl = null;
        if (applicationContext != null) {
            String packageName = applicationContext.getPackageName();
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            // Take the class that called loadAd on one of the ad classes
            for (int index = 0; index + 1 < stackTrace.length; index++) {
                StackTraceElement stackTraceElement = stackTrace[index];
                String className = stackTraceElement.getClassName();
                // Matches the method name loadAd and the class against the six names ur.c to ur.h,
                // both ignoring case.
                if ("loadAd".equalsIgnoreCase(stackTraceElement.getMethodName()) && (ur.c.equalsIgnoreCase(className) || ur.d.equalsIgnoreCase(className) || ur.e.equalsIgnoreCase(className) || ur.f.equalsIgnoreCase(className) || ur.g.equalsIgnoreCase(className) || ur.h.equalsIgnoreCase(className))) {
                    contentUrl = stackTrace[index + 1].getClassName();
                    break;
                }
            }
            if (packageName != null) {
                // Keep at most the first three parts of the package name
                StringTokenizer stringTokenizer = new StringTokenizer(packageName, ".");
                StringBuilder sb = new StringBuilder();
                if (stringTokenizer.hasMoreElements()) {
                    sb.append(stringTokenizer.nextToken());
                    // One token plus up to two more gives at most three parts:
                    // com.example.app.free becomes com.example.app, while a.b stays a.b.
                    for (int remaining = 2; remaining > 0 && stringTokenizer.hasMoreElements(); remaining--) {
                        sb.append(".");
                        sb.append(stringTokenizer.nextToken());
                    }
                    packageName = sb.toString();
                }
                // The caller class is kept only if it was found and lies outside the app's own
                // prefix: with prefix com.example.app, a caller com.example.app.MainActivity is
                // dropped and com.other.Lib is kept.
                if (contentUrl == null || contentUrl.contains(packageName)) {
                    contentUrl = null;
                }
            } else {
                // Without a package name, no caller class is reported.
                contentUrl = null;
            }
        }
        boolean restricted = adInfo.restricted;
        RequestConfiguration latestSettings = i2_2.c().g;
        long timestamp = (long) latestSettings.getTagForChildDirectedTreatment();
        // The larger of the request's and the configuration's tag wins; for example, -1 in adInfo
        // and 1 in the configuration gives 1.
        int max = Math.max(adInfo.tagLevel, (int) timestamp);

        // Collections.max returns whichever of null and the configured max content rating (an
        // empty string when unset) OptionOrder.comparator ranks highest, so that comparator must
        // accept a null element.
        String[] optionsArray = new String[]{null, latestSettings.getMaxAdContentRating() != null ? latestSettings.getMaxAdContentRating() : ""};
        List<String> options = Arrays.asList(optionsArray);
        // Categories and extraKeys are copied into new lists here, and categories is also made
        // unmodifiable.
        return new AdRequestData(8, time, networkExtraBundle, option, contentStrings, listedDevice, max, false, null, null, null, null, adInfo.networkExtras, adInfo.requestInfo, Collections.unmodifiableList(new ArrayList(adInfo.categories)), null, contentUrl, restricted, null, latestSettings.getTagForUnderAgeOfConsent(), Collections.max(
                options, OptionOrder.comparator), new ArrayList(adInfo.extraKeys), adInfo.extraData, null);
    }

    /**
     * Turns an ["HH", "mm"] pair into the next epoch time at that minute in the default time zone:
     * today if that time is still ahead, otherwise 24 hours later. At 14:30, ["09", "15"] gives
     * tomorrow at 09:15 and ["18", "00"] gives today at 18:00. A missing element throws
     * ArrayIndexOutOfBoundsException, and non-digit text throws NumberFormatException.
     */
    public static long nextTriggerMillis(String[] strArr) {
        Calendar instance = Calendar.getInstance();
        // Field 11 is Calendar.HOUR_OF_DAY and 12 is Calendar.MINUTE; seconds and milliseconds are
        // cleared, so the alarm comes on the minute.
        instance.set(11, Integer.parseInt(strArr[0]));
        instance.set(12, Integer.parseInt(strArr[1]));
        instance.set(13, 0);
        instance.set(14, 0);
        long timeInMillis = instance.getTimeInMillis();
        // A time equal to now is also moved ahead by 86,400,000 ms, which is 24 hours.
        return System.currentTimeMillis() >= timeInMillis ? timeInMillis + 86400000 : timeInMillis;
    }

    /**
     * Index of the named column, or 0 when getColumnIndex reports -1, so a missing column reads
     * column 0 instead of throwing.
     */
    public static int getColumnIndexOrZero(Cursor cursor, String str) {
        return cursor.getColumnIndex(str) != -1 ? cursor.getColumnIndex(str) : 0;
    }

    /**
     * Explicit intents for device autostart, background-start and battery settings screens, in a
     * fixed order; none is checked here, so the caller must resolve each one first, because
     * startActivity throws ActivityNotFoundException for a component that is not installed.
     */
    public static ArrayList getAutoStartIntents() {
        ArrayList<Intent> intents = new ArrayList<>();
        intents.add(new Intent().setComponent(
                new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.startupapp.StartupAppListActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.oppo.safe", "com.oppo.safe.permission.startup.StartupAppListActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.htc.pitroad", "com.htc.pitroad.landingpage.activity.LandingPageActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.autostart.AutoStartActivity")));
        // Only this entry sets a data URI in addition to its component.
        intents.add(new Intent().setComponent(
                        new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.entry.FunctionActivity"))
                .setData(Uri.parse("mobilemanager://function/entry/AutoStart")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.dewav.dwappmanager", "com.dewav.dwappmanager.memory.SmartClearupWhiteList")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")));
        intents.add(new Intent().setComponent(
                new ComponentName("com.evenwell.powersaving.g3", "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity")));
        return intents;
    }

    /**
     * Uses setAlarmClock at j, absolute epoch milliseconds from the caller with no next-day
     * rollover, for WakeDhikrReceiver under request code 3621; the same PendingIntent also serves
     * as the alarm clock's show intent.
     */
    public static void scheduleDhikrAlarm(Context context, long j) {
        PendingIntent buildPendingIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && (buildPendingIntent = buildPendingIntent(context, 3621, WakeDhikrReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_DHIKR_ALARM")) != null) {
            // Same version rule as the other schedulers: from API 31 nothing is set without
            // exact-alarm permission.
            if (Build.VERSION.SDK_INT < 31) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(j, buildPendingIntent), buildPendingIntent);
            } else if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(j, buildPendingIntent), buildPendingIntent);
            }
        }
    }

    /**
     * Same as scheduleDhikrAlarm for WakePrayerReceiver under request code 3321, so the two alarms
     * can both be pending.
     */
    public static void schedulePrayerAlarm(Context context, long j) {
        PendingIntent buildPendingIntent;
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null && (buildPendingIntent = buildPendingIntent(context, 3321, WakePrayerReceiver.class, "nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_PRAYER_ALARM")) != null) {
            if (Build.VERSION.SDK_INT < 31) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(j, buildPendingIntent), buildPendingIntent);
            } else if (alarmManager.canScheduleExactAlarms()) {
                alarmManager.setAlarmClock(new AlarmManager.AlarmClockInfo(j, buildPendingIntent), buildPendingIntent);
            }
        }
    }

    /**
     * Scans the first count characters and stops at the first strong one, returning 0 for
     * right-to-left (directionality 1, 2, 16 or 17), 1 for left-to-right (0, 14 or 15), or 2 if
     * none is found. For example, "12 abc" skips the digits and the space and returns 1 at a, and
     * a count of 0 returns 2. count must not exceed the sequence length, or charAt throws.
     */
    @Override
    public int checkDirection(CharSequence charSequence, int count) {
        int end = count + 0;
        // 0: right-to-left found, 1: left-to-right found, 2: not decided yet
        int state = 2;
        // The loop exits as soon as state leaves 2, so only the first strong character counts.
        for (int index = 0; index < end && state == 2; index++) {
            byte directionality = Character.getDirectionality(charSequence.charAt(index));
            DirectionHeuristic heuristic = DirectionHeuristics.defaultHeuristic;
            if (directionality != 0) {
                if (directionality == 1 || directionality == 2) {
                    state = 0;
                    continue;
                }
                switch (directionality) {
                    case 14:
                    case 15:
                        // Left-to-right embedding and override leave the switch and reach state =
                        // 1 below, the same as plain left-to-right.
                        break;
                    case 16:
                    case 17:
                        state = 0;
                        continue;
                    // Weak and neutral types, such as digits, spaces and punctuation, keep the
                    // scan going.
                    default:
                        state = 2;
                        continue;
                }
            }
            state = 1;
        }
        return state;
    }

}
