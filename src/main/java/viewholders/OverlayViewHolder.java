/*
 * Holder for a row with a title, a refresh button and a custom overlay view.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;
import nordemex.mahammad.xxx.nordemex.application.library.OverlayView;

public final class OverlayViewHolder extends RecyclerView.ViewHolder {
    public final OverlayView overlayView;
    public final Button refreshButton;
    public final TextView overlayTitle;

    public OverlayViewHolder(View view) {
        super(view);
        this.overlayTitle = view.findViewById(R.id.root_overlay_title);
        this.refreshButton = view.findViewById(R.id.root_overlay_refresh);
        // The result of findViewById is assigned straight to the OverlayView field, so the view at
        // this id has to be that custom type or a ClassCastException follows.
        this.overlayView = view.findViewById(R.id.root_overlay_view);
    }
}
