/*
 * Routes a tap on one of a prayer row's three buttons to the matching PrayerHost callback
 * (refresh, share or copy), chosen by the type given at construction. It passes the row's holder
 * along with the call.
 */
package app.prayer.ui;

import android.view.View;

import host.PrayerHost;

import viewholders.PrayerViewHolder;

public final class PrayerClickListener implements View.OnClickListener {

    public final int type;
    public final PrayerAdapter adapter;
    public final PrayerViewHolder holder;

    public PrayerClickListener(PrayerAdapter adapter, PrayerViewHolder holder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // 0 is refresh, 1 is share, and any other value is copy.
        switch (this.type) {
            case 0: {
                // Taps on a row whose position is -1, such as one being removed, are dropped, so
                // the host only receives holders still tied to data.
                if (this.holder.getAdapterPosition() != -1) {
                    ((PrayerHost) this.adapter.preferences).refresh(this.holder);
                }
                break;
            }
            case 1: {
                if (this.holder.getAdapterPosition() != -1) {
                    ((PrayerHost) this.adapter.preferences).share(this.holder);
                }
                break;
            }
            default: {
                if (this.holder.getAdapterPosition() != -1) {
                    ((PrayerHost) this.adapter.preferences).copy(this.holder);
                }
                break;
            }
        }
    }

}
