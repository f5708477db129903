/*
 * Holder for a row showing a title, a body text and a share button, each found by id once when the
 * holder is built so binding can reuse them.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class NameViewHolder extends RecyclerView.ViewHolder {
    public final Button nameShareButton;
    public final TextView nameText;
    public final TextView nameTitle;

    public NameViewHolder(View view) {
        super(view);
        this.nameTitle = view.findViewById(R.id.root_name_title);
        this.nameText = view.findViewById(R.id.root_name_text);
        this.nameShareButton = view.findViewById(R.id.root_name_share_btn);
    }
}
