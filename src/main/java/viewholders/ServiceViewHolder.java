/*
 * Holder for a service row with a custom clock view, an on/off switch, a title and an icon button.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.library.HeadClock;

public final class ServiceViewHolder extends RecyclerView.ViewHolder {
    public final HeadClock clockView;
    public final SwitchMaterial enabledSwitch;
    public final Button serviceIcon;
    public final TextView serviceTitle;

    public ServiceViewHolder(View view) {
        super(view);
        // The clock and switch fields are typed as their specific classes, so the views at those
        // ids must be of those types or the assignment throws ClassCastException.
        this.clockView = view.findViewById(R.id.root_head_clock);
        this.enabledSwitch = view.findViewById(R.id.prayer_service_enabled);
        this.serviceTitle = view.findViewById(R.id.root_on_service_title);
        this.serviceIcon = view.findViewById(R.id.root_on_service_icon);
    }
}
