/*
 * One click listener type serves many screens, with the kind code choosing how target and payload
 * are cast and which action runs. Kinds 0–3 start an Intent or remove an overlay window. Kinds
 * 4–13 and the default read the clicked row's adapter position from a view holder and skip the
 * click when it is -1; otherwise they forward the position to the adapter's callback or settings
 * host. Each branch casts without checking, so the kind, target type and payload type given to the
 * constructor must match, or the click throws ClassCastException.
 */
package app.activity.listener;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;

import androidx.recyclerview.widget.RecyclerView;

import app.prayer.ui.AlarmsAdapter;
import app.prayer.ui.ItemListAdapter;
import app.prayer.ui.LanguageAdapter;
import app.prayer.ui.OptionAdapter;
import app.prayer.ui.RadioAdapter;
import app.prayer.ui.SettingsAdapter;
import app.prayer.ui.SettingsItemAdapter;

import model.ListItem;

import callbacks.ItemSelectListener;
import callbacks.OverlayListener;
import callbacks.PrayerSource;
import callbacks.ReminderSource;
import callbacks.SettingsCallback;
import callbacks.ThemeHost;
import callbacks.TimeHost;

import viewholders.MainViewHolder;
import viewholders.NameViewHolder;
import viewholders.OverlayViewHolder;
import viewholders.RadioItemViewHolder;
import viewholders.ReminderItemViewHolder;
import viewholders.RootCheckViewHolder;
import viewholders.RootItemViewHolder;
import viewholders.ServiceViewHolder;
import viewholders.SoundItemViewHolder;
import viewholders.ThemeItemViewHolder;
import viewholders.TimeItemViewHolder;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.activity.EveningDialog;
import nordemex.mahammad.xxx.nordemex.application.activity.MorningDialog;
import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.SettingsActivity;
import nordemex.mahammad.xxx.nordemex.notification.servers.PrayerService;

public final class IndexedClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value outside 0–13 falls through to the default
     * time-picker branch.
     */
    public final int kind;
    /**
     * Object the action runs on: a dialog, activity, service or adapter, depending on kind.
     */
    public final Object target;
    /**
     * An Intent, an overlay View or a view holder, matching kind.
     */
    public final Object payload;

    public IndexedClickListener(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((EveningDialog) target).startActivity((Intent) payload);
                return;
            case 1:
                ((MorningDialog) target).startActivity((Intent) payload);
                return;
            // The view is removed only while it is still attached, because
            // WindowManager.removeView on a detached view throws; a second click therefore does
            // nothing.
            case 2: {
                PrayerWindowActivity activity = (PrayerWindowActivity) target;
                View window = (View) payload;
                if (window != null && window.getParent() != null) {
                    ((WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                            .removeView(window);
                }
                return;
            }
            // Same detach step as kind 2, but the WindowManager comes from the service's
            // application context.
            case 3: {
                PrayerService service = (PrayerService) target;
                View window = (View) payload;
                if (window != null && window.getParent() != null) {
                    ((WindowManager) service.getApplicationContext().getSystemService(Context.WINDOW_SERVICE))
                            .removeView(window);
                }
                return;
            }
            case 4: {
                AlarmsAdapter adapter = (AlarmsAdapter) target;
                RootCheckViewHolder holder = (RootCheckViewHolder) payload;
                // The position is read at click time rather than bind time, since rows may have
                // moved after this listener was attached.
                int position = holder.getAdapterPosition();
                // -1 is RecyclerView.NO_POSITION: the holder is no longer bound to a valid row, so
                // the click is ignored.
                if (position != -1) {
                    adapter.callback.onItemClicked(holder, position);
                }
                return;
            }
            case 5: {
                SettingsAdapter adapter = (SettingsAdapter) target;
                RecyclerView.ViewHolder holder = (ServiceViewHolder) payload;
                // The position only gates the click; the callback opens the name screen whichever
                // row was tapped.
                if (holder.getAdapterPosition() != -1) {
                    ((SettingsCallback) adapter.callback).openNameActivity();
                }
                return;
            }
            case 6: {
                ItemListAdapter adapter = (ItemListAdapter) target;
                RecyclerView.ViewHolder holder = (RootItemViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    ((ItemSelectListener) adapter.listener).onItemSelected(position);
                }
                return;
            }
            case 7: {
                LanguageAdapter adapter = (LanguageAdapter) target;
                NameViewHolder holder = (NameViewHolder) payload;
                if (holder.getAdapterPosition() != -1) {
                    // The whole holder is passed, so the listener reads the row from it rather
                    // than from a position.
                    adapter.listener.shareItem(holder);
                }
                return;
            }
            case 8: {
                SettingsItemAdapter adapter = (SettingsItemAdapter) target;
                RecyclerView.ViewHolder holder = (MainViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    ((host.SettingsHost) adapter.preferences).openActivityAt(position);
                }
                return;
            }
            case 9: {
                ItemListAdapter adapter = (ItemListAdapter) target;
                OverlayViewHolder holder = (OverlayViewHolder) payload;
                if (holder.getAdapterPosition() != -1) {
                    ((OverlayListener) adapter.listener).resetOverlay(holder);
                }
                return;
            }
            case 10: {
                RadioAdapter adapter = (RadioAdapter) target;
                RecyclerView.ViewHolder holder = (RadioItemViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    SettingsActivity settings = (SettingsActivity) adapter.listener;
                    // Saves the tapped row, e.g. tapping row 2 stores type_position_key = 2.
                    // notifyDataSetChanged then redraws every row, not only the tapped one.
                    settings.prefs.putInt("type_position_key", position);
                    RecyclerView.Adapter list = settings.adapter;
                    // If the settings list adapter is null, only the preference is saved.
                    if (list != null) {
                        list.notifyDataSetChanged();
                    }
                }
                return;
            }
            case 11: {
                OptionAdapter adapter = (OptionAdapter) target;
                RecyclerView.ViewHolder holder = (ReminderItemViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    ((PrayerSource) adapter.source).onOptionSelected(position);
                }
                return;
            }
            case 12: {
                OptionAdapter adapter = (OptionAdapter) target;
                RecyclerView.ViewHolder holder = (SoundItemViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    ReminderSource source = (ReminderSource) adapter.source;
                    // Row 0 is handled as the default sound; rows 1 and up go to onSoundSelected
                    // with their position.
                    if (position == 0) {
                        source.onDefaultSoundSelected(position);
                    } else {
                        source.onSoundSelected(position);
                    }
                }
                return;
            }
            case 13: {
                SettingsAdapter adapter = (SettingsAdapter) target;
                RecyclerView.ViewHolder holder = (ThemeItemViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    // The callback is cast through ThemeHost to PrayerWindowActivity, so this kind
                    // works only when that activity is the adapter's host.
                    PrayerWindowActivity activity = (PrayerWindowActivity) (ThemeHost) adapter.callback;
                    activity.preferenceStore.putInt("theme_position_key", position);
                    // The colour comes from the same index in colorItems, so colorItems must list entries
                    // in the same order as the adapter rows.
                    activity.preferenceStore.putInt("theme_color", ((ListItem) activity.colorItems.get(position)).iconRes);
                    RecyclerView.Adapter list = activity.adapter;
                    if (list != null) {
                        list.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                SettingsItemAdapter adapter = (SettingsItemAdapter) target;
                RecyclerView.ViewHolder holder = (TimeItemViewHolder) payload;
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    SettingsActivity settings = (SettingsActivity) (TimeHost) adapter.context;
                    // Remembers which row opened the picker, because the result reaches settings
                    // as the OnTimeSetListener and carries only hour and minute.
                    settings.timePickerTarget = position;
                    // The picker opens at the current local time in 24-hour mode, e.g. 14:05 shows
                    // as hour 14, minute 5.
                    Calendar calendar = Calendar.getInstance();
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    TimePickerDialog picker = new TimePickerDialog(settings, settings, hour, minute, true);
                    settings.timePickerDialog = picker;
                    picker.setTitle(settings.resString(R.string.select_reminder_time));
                    // The dialog is shown only while the activity is not finishing and the dialog
                    // is not already up, so one tap never stacks two pickers or shows one on a
                    // closing activity.
                    if (!settings.isFinishing()) {
                        Dialog dialog = settings.timePickerDialog;
                        if (dialog != null && !dialog.isShowing()) {
                            settings.timePickerDialog.show();
                        }
                    }
                }
            }
        }
    }
}
