/*
 * Holder for a theme list item with an icon button, a title and a radio button, each cached from
 * the row view at construction.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class ThemeItemViewHolder extends RecyclerView.ViewHolder {
    public final Button themeItemIcon;
    public final Button themeItemRadio;
    public final TextView themeItemTitle;

    public ThemeItemViewHolder(View view) {
        super(view);
        this.themeItemIcon = view.findViewById(R.id.theme_item_icon);
        this.themeItemTitle = view.findViewById(R.id.theme_item_title);
        this.themeItemRadio = view.findViewById(R.id.theme_item_radio);
    }
}
