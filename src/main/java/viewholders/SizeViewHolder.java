/*
 * Holder for a size setting row with a title, a sample text and a seek bar, all looked up once
 * from the row view.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class SizeViewHolder extends RecyclerView.ViewHolder {
    public final SeekBar sizeSeekBar;
    public final TextView sizeTest;
    public final TextView sizeTitle;

    public SizeViewHolder(View view) {
        super(view);
        this.sizeTitle = view.findViewById(R.id.size_title);
        this.sizeTest = view.findViewById(R.id.size_test);
        this.sizeSeekBar = view.findViewById(R.id.size_seek_bar);
    }
}
