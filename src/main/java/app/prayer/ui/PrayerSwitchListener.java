/*
 * Reacts to the service switch in a settings row in two steps. It first updates the row's label
 * and icon to the new state. It then starts a ServiceToggleTimer that applies the change to the
 * service and alarms about a second later. The Context and icon come from the given
 * SettingsAdapter, and the PrayerHelper is passed through to the timer.
 */
package app.prayer.ui;

import android.content.Context;
import android.content.res.Resources;
import android.widget.CompoundButton;

import app.prayer.PrayerHelper;

import nordemex.mahammad.xxx.nordemex.R;

import viewholders.ServiceViewHolder;

public final class PrayerSwitchListener implements CompoundButton.OnCheckedChangeListener {

    public final SettingsAdapter fragment;
    public final ServiceViewHolder holder;
    public final PrayerHelper alarms;

    public PrayerSwitchListener(SettingsAdapter fragment, ServiceViewHolder holder, PrayerHelper alarms) {
        this.fragment = fragment;
        this.holder = holder;
        this.alarms = alarms;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A change on a row whose position is -1 is ignored entirely: neither the view nor the
        // service is touched.
        if (this.holder.getAdapterPosition() != -1) {
            // The label and the icon follow the new switch state.
            final boolean serviceEnabled = isChecked;
            final Context context = this.fragment.context;
            final Resources resources = context.getResources();
            final String stateText;
            if (serviceEnabled) {
                stateText = resources.getString(R.string.service_on_text);
            } else {
                stateText = resources.getString(R.string.service_off_text);
            }
            this.holder.serviceTitle.setText(stateText);
            this.holder.serviceIcon.setBackground(this.fragment.playPauseIcon(serviceEnabled));

            // The service is switched once the timer finishes
            new ServiceToggleTimer(this.fragment, isChecked, this.alarms).start();
        }
    }

}
