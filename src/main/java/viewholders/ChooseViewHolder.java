/*
 * Row holder for four choice buttons, each found by id once when the holder is created.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;

import nordemex.mahammad.xxx.nordemex.R;

public final class ChooseViewHolder extends RecyclerView.ViewHolder {
    public final Button highButton;
    public final Button middleButton;
    public final Button rareButton;
    public final Button veryHighButton;

    public ChooseViewHolder(View view) {
        super(view);
        // Each field is null if the inflated layout lacks that id, since findViewById returns null
        // in that case.
        this.rareButton = view.findViewById(R.id.choose_view_rare);
        this.middleButton = view.findViewById(R.id.choose_view_middle);
        this.highButton = view.findViewById(R.id.choose_view_high);
        this.veryHighButton = view.findViewById(R.id.choose_view_very_high);
    }
}
