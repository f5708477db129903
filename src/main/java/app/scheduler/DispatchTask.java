/*
 * Packs one of several deferred jobs into a Runnable: kind picks the job, and the four Object
 * slots hold its arguments, which run() casts back to their types. Kind 0 passes an event to a
 * registered transport backend for decoration, then queues a PersistTask through the scheduler's
 * runner. Every other kind serves a broadcast receiver. It checks the incoming action, then relays
 * a wake broadcast or updates shared preferences, may re-arm the next alarm, and finally finishes
 * the receiver's PendingResult. Callers must fill the slots in the order the chosen kind casts
 * them, or run() throws ClassCastException.
 */
package app.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.prayer.PrayerHelper;

import backends.TransportBackend;

import java.util.logging.Logger;

import persistence.LocalEventStore;

import runtime.Event;
import runtime.TransportContext;

import nordemex.mahammad.xxx.nordemex.notification.receiver.ActiveReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.EveningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.MorningReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.StopReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakeDhikrReceiver;
import nordemex.mahammad.xxx.nordemex.notification.receiver.WakePrayerReceiver;

import callback.EmptyCallback;
import transport.DefaultBackend;

/**
 * Each field is final and set once in the constructor, and only run() reads them.
 */
public final class DispatchTask implements Runnable {
    /**
     * Chooses the branch in run(): 0 transport, 1 active, 2 evening, 3 morning, 4 stop, 5 dhikr,
     * and any other value wake prayer.
     */
    public final int kind;
    /**
     * In every branch first holds the owner, either the TransportScheduler or the receiver; the
     * meaning of the other slots depends on kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is the last parameter, after the four slots.
     */
    public DispatchTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                // Kind 0 expects scheduler, transport context, callback and event in slots one to
                // four.
                TransportScheduler transportScheduler = (TransportScheduler) this.first;
                TransportContext transportContext = (TransportContext) this.second;
                EmptyCallback requestConfig = (EmptyCallback) this.third;
                Event event = (Event) this.fourth;
                // getClass() result is discarded; the call only throws NullPointerException for a
                // null scheduler, and since it is outside the try, that escapes run().
                transportScheduler.getClass();
                Logger logger = TransportScheduler.logger;
                try {
                    // A name with no registry entry yields null, which is handled in the branch
                    // below rather than by the catch.
                    TransportBackend backend = transportScheduler.backendRegistry.get(transportContext.backendName);
                    if (backend == null) {
                        // An unregistered name is only logged: the event is dropped and no persist
                        // task is queued.
                        String format = String.format("Transport backend '%s' is not registered", new Object[]{transportContext.backendName});
                        logger.warning(format);
                        new IllegalArgumentException(format);
                    } else {
                        // The backend is cast to DefaultBackend, so any other TransportBackend
                        // type throws ClassCastException here, and the catch below logs it.
                        Event decorated = ((DefaultBackend) backend).decorate(event);
                        ((LocalEventStore) transportScheduler.runner).runGuarded(new PersistTask(transportScheduler, transportContext, decorated, 0));
                    }
                    // Reached whether or not the backend was found; a null callback throws
                    // NullPointerException here.
                    requestConfig.getClass();
                    return;
                } catch (Exception e) {
                    // Any exception from lookup, decoration or queuing is logged with its message
                    // and swallowed, so run() returns normally.
                    logger.warning("Error scheduling event " + e.getMessage());
                    requestConfig.getClass();
                    return;
                }
            case 1:
                ActiveReceiver activeReceiver = (ActiveReceiver) this.first;
                Context context = (Context) this.second;
                Intent intent = (Intent) this.third;
                BroadcastReceiver.PendingResult pendingResult = (BroadcastReceiver.PendingResult) this.fourth;
                int activeCode = ActiveReceiver.defaultCode;
                activeReceiver.getClass();
                // A null intent or a different action skips straight to finishing the result.
                if (intent != null) {
                    String action = intent.getAction();
                    if (action != null && action.equals("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_ACTIVE_PRAYER")) {
                        // Mode 0 is MODE_PRIVATE; every receiver branch reads this same main_key
                        // file.
                        SharedPreferences sharedPreferences = context.getSharedPreferences("main_key", 0);
                        // Gated on stop_while_enabled (default false), the same flag kind 4
                        // checks; with it off, neither the active flag nor the alarm changes.
                        if (sharedPreferences.getBoolean("stop_while_enabled", false)) {
                            SharedPreferences.Editor edit = sharedPreferences.edit();
                            // Marks the reminder as active; kind 4 sets it back to false.
                            edit.putBoolean("is_reminder_active", true);
                            // apply() updates the in-memory copy at once and writes to disk in the
                            // background, so later reads in this process already see true.
                            edit.apply();
                            // Re-arms from start_alarm_time_key, falling back to "8:00" when
                            // nothing is stored.
                            PrayerHelper.scheduleActivePrayer(context, sharedPreferences.getString("start_alarm_time_key", "8:00"));
                        }
                    }
                }
                // finish() ends the asynchronous broadcast taken from goAsync(); it runs on every
                // path, matched or not, so the system is not left waiting on the receiver.
                if (pendingResult != null) {
                    pendingResult.finish();
                    return;
                }
                return;
            case 2:
                EveningReceiver eveningReceiver = (EveningReceiver) this.first;
                Context context2 = (Context) this.second;
                Intent intent2 = (Intent) this.third;
                BroadcastReceiver.PendingResult pendingResult2 = (BroadcastReceiver.PendingResult) this.fourth;
                int eveningCode = EveningReceiver.defaultCode;
                eveningReceiver.getClass();
                // As in kind 1, a missing intent or a different action goes straight to finishing
                // the result.
                if (intent2 != null) {
                    String action2 = intent2.getAction();
                    if (action2 != null && action2.equals("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_EVENING_ALARM")) {
                        // The alarm is relayed under a second action name, whose handler shows
                        // the reminder.
                        Intent intent3 = new Intent();
                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent3.setAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_EVENING_WAKE_ALARM");
                        context2.sendBroadcast(intent3);
                        // Re-armed for the next evening from the stored time, as the start and stop
                        // kinds do.
                        SharedPreferences eveningPreferences = context2.getSharedPreferences("main_key", 0);
                        // Re-arming needs evening_alarm_enabled_key to be true, but the wake
                        // broadcast above is sent either way.
                        if (eveningPreferences.getBoolean("evening_alarm_enabled_key", false)) {
                            // Falls back to "19:00" when no evening time is stored.
                            PrayerHelper.scheduleEveningAlarm(context2, eveningPreferences.getString("evening_alarm_time_key", "19:00"));
                        }
                    }
                }
                if (pendingResult2 != null) {
                    pendingResult2.finish();
                    return;
                }
                return;
            // Same steps as kind 2, but with the morning action, morning_alarm_enabled_key and a
            // "9:00" default time.
            case 3:
                MorningReceiver morningReceiver = (MorningReceiver) this.first;
                Context context3 = (Context) this.second;
                Intent intent4 = (Intent) this.third;
                BroadcastReceiver.PendingResult pendingResult3 = (BroadcastReceiver.PendingResult) this.fourth;
                int morningCode = MorningReceiver.defaultCode;
                morningReceiver.getClass();
                if (intent4 != null) {
                    String action3 = intent4.getAction();
                    if (action3 != null && action3.equals("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_MORNING_ALARM")) {
                        Intent intent5 = new Intent();
                        intent5.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent5.setAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_MORNING_WAKE_ALARM");
                        // Relayed before the enabled check, so it goes out even when morning
                        // alarms are off.
                        context3.sendBroadcast(intent5);
                        SharedPreferences morningPreferences = context3.getSharedPreferences("main_key", 0);
                        if (morningPreferences.getBoolean("morning_alarm_enabled_key", false)) {
                            PrayerHelper.scheduleMorningAlarm(context3, morningPreferences.getString("morning_alarm_time_key", "9:00"));
                        }
                    }
                }
                if (pendingResult3 != null) {
                    pendingResult3.finish();
                    return;
                }
                return;
            case 4:
                StopReceiver stopReceiver = (StopReceiver) this.first;
                // Slot order differs here: second holds the Intent and third the Context, the
                // reverse of every other receiver kind.
                Intent intent6 = (Intent) this.second;
                Context context4 = (Context) this.third;
                BroadcastReceiver.PendingResult pendingResult4 = (BroadcastReceiver.PendingResult) this.fourth;
                int stopCode = StopReceiver.defaultCode;
                stopReceiver.getClass();
                if (intent6 != null) {
                    String action4 = intent6.getAction();
                    if (action4 != null && action4.equals("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_STOP_PRAYER")) {
                        SharedPreferences sharedPreferences2 = context4.getSharedPreferences("main_key", 0);
                        // Same stop_while_enabled gate as kind 1, so both kinds re-arm or both
                        // stay idle.
                        if (sharedPreferences2.getBoolean("stop_while_enabled", false)) {
                            SharedPreferences.Editor edit2 = sharedPreferences2.edit();
                            // Clears the active flag that kind 1 sets.
                            edit2.putBoolean("is_reminder_active", false);
                            edit2.apply();
                            // Re-arms from stop_alarm_time_key, defaulting to "23:00".
                            PrayerHelper.scheduleStopAlarm(context4, sharedPreferences2.getString("stop_alarm_time_key", "23:00"));
                        }
                    }
                }
                if (pendingResult4 != null) {
                    pendingResult4.finish();
                    return;
                }
                return;
            // Relays the dhikr wake broadcast only; no preferences are read, so nothing is
            // re-armed here.
            case 5:
                WakeDhikrReceiver wakeDhikrReceiver = (WakeDhikrReceiver) this.first;
                Context context5 = (Context) this.second;
                Intent intent7 = (Intent) this.third;
                BroadcastReceiver.PendingResult pendingResult5 = (BroadcastReceiver.PendingResult) this.fourth;
                int dhikrCode = WakeDhikrReceiver.defaultCode;
                wakeDhikrReceiver.getClass();
                if (intent7 != null) {
                    String action5 = intent7.getAction();
                    if (action5 != null && action5.equals("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_DHIKR_ALARM")) {
                        Intent intent8 = new Intent();
                        intent8.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent8.setAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_DHIKR_WAKE_ALARM");
                        context5.sendBroadcast(intent8);
                    }
                }
                if (pendingResult5 != null) {
                    pendingResult5.finish();
                    return;
                }
                return;
            // Any kind outside 0 to 5, negative values included, lands here; like kind 5 it only
            // relays a wake broadcast and schedules nothing.
            default:
                WakePrayerReceiver wakePrayerReceiver = (WakePrayerReceiver) this.first;
                Context context6 = (Context) this.second;
                Intent intent9 = (Intent) this.third;
                BroadcastReceiver.PendingResult pendingResult6 = (BroadcastReceiver.PendingResult) this.fourth;
                int prayerCode = WakePrayerReceiver.defaultCode;
                wakePrayerReceiver.getClass();
                if (intent9 != null) {
                    String action6 = intent9.getAction();
                    if (action6 != null && action6.equals("nordemex.mahammad.xxx.nordemex.notification.receiver.ACTION_PRAYER_ALARM")) {
                        Intent intent10 = new Intent();
                        intent10.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent10.setAction("nordemex.mahammad.xxx.nordemex.notification.servers.ACTION_PRAYER_WAKE_ALARM");
                        context6.sendBroadcast(intent10);
                    }
                }
                if (pendingResult6 != null) {
                    pendingResult6.finish();
                    return;
                }
                return;
        }
    }
}
