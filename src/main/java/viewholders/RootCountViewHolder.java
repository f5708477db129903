/*
 * Holder for a counting row with a number button, a prayer text and a share button, each found by
 * id when the holder is created.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class RootCountViewHolder extends RecyclerView.ViewHolder {
    public final Button numberButton;
    public final TextView prayerText;
    public final Button shareButton;

    public RootCountViewHolder(View view) {
        super(view);
        this.shareButton = view.findViewById(R.id.root_count_share_btn);
        this.numberButton = view.findViewById(R.id.root_count_number_btn);
        this.prayerText = view.findViewById(R.id.root_count_prayer_text);
    }
}
