/*
 * Holder for a row with a title text and an icon button, both looked up once from the row view; a
 * missing id leaves that field null.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class MainViewHolder extends RecyclerView.ViewHolder {
    public final Button mainIcon;
    public final TextView mainTitle;

    public MainViewHolder(View view) {
        super(view);
        this.mainTitle = view.findViewById(R.id.root_main_title);
        this.mainIcon = view.findViewById(R.id.root_main_icon);
    }
}
