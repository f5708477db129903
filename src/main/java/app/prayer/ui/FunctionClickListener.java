/*
 * Saves which window function the user picked in the chooser and redraws both lists that depend on
 * it. A click reaches the activity through the owning SettingsAdapter's callback, which must be a
 * PrayerWindowActivity. The clicked view's id is written under "choose_window_function_key" in
 * that activity's preference store. The chooser and the activity's own list are then refreshed so
 * their rows are drawn again against the new value.
 */
package app.prayer.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import callbacks.WindowHost;

import nordemex.mahammad.xxx.nordemex.application.activity.PrayerWindowActivity;

import viewholders.ChooseViewHolder;

/**
 * Handles a pick in the function chooser. Every mode branch runs the same steps: refresh the
 * chooser, save the clicked view's id, and refresh the activity's list.
 */
public final class FunctionClickListener implements View.OnClickListener {

    /**
     * Supplies both the callback that leads to the activity and the chooser adapter refreshed on
     * each click.
     */
    public final SettingsAdapter owner;
    /**
     * Picks a switch branch in onClick.
     */
    public final int mode;

    public FunctionClickListener(SettingsAdapter owner, ChooseViewHolder holder, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:{
                // The callback is cast to WindowHost and then to PrayerWindowActivity, so any
                // other callback object makes the click throw ClassCastException.
                WindowHost host = (WindowHost) owner.callback;
                int id = view.getId();
                // notifyDataSetChanged only schedules a rebind for the next layout pass, so the id
                // written just below is already stored when the chooser rows are bound again.
                owner.notifyDataSetChanged();
                PrayerWindowActivity activity = (PrayerWindowActivity) host;
                // The stored value is the clicked view's resource id, not a list position, so any
                // code reading this key must compare it with view ids.
                activity.preferenceStore.putInt("choose_window_function_key", id);
                RecyclerView.Adapter adapter = activity.adapter;
                // A null list adapter is skipped, so a click still saves the id even when the
                // activity has no list adapter.
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 1:{
                WindowHost host = (WindowHost) owner.callback;
                int id = view.getId();
                owner.notifyDataSetChanged();
                PrayerWindowActivity activity = (PrayerWindowActivity) host;
                activity.preferenceStore.putInt("choose_window_function_key", id);
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            case 2:{
                WindowHost host = (WindowHost) owner.callback;
                int id = view.getId();
                owner.notifyDataSetChanged();
                PrayerWindowActivity activity = (PrayerWindowActivity) host;
                activity.preferenceStore.putInt("choose_window_function_key", id);
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
            default :{
                WindowHost host = (WindowHost) owner.callback;
                int id = view.getId();
                owner.notifyDataSetChanged();
                PrayerWindowActivity activity = (PrayerWindowActivity) host;
                activity.preferenceStore.putInt("choose_window_function_key", id);
                RecyclerView.Adapter adapter = activity.adapter;
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }
}
