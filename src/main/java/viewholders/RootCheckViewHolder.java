/*
 * Holder for a row with a title and a check button, both located by id once so binding code can
 * use the fields directly.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class RootCheckViewHolder extends RecyclerView.ViewHolder {
    public final Button checkButton;
    public final TextView title;

    public RootCheckViewHolder(View view) {
        super(view);
        this.title = view.findViewById(R.id.root_check_title);
        this.checkButton = view.findViewById(R.id.root_check_btn);
    }
}
