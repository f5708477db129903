/*
 * Holder for a row that adjusts a value, with a text, up and down buttons and a seek bar.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class SecondViewHolder extends RecyclerView.ViewHolder {
    public final Button secondDownButton;
    public final SeekBar secondSeekBar;
    public final TextView secondText;
    public final Button secondUpButton;

    public SecondViewHolder(View view) {
        super(view);
        this.secondText = view.findViewById(R.id.second_text);
        this.secondUpButton = view.findViewById(R.id.second_up);
        this.secondDownButton = view.findViewById(R.id.second_down);
        // All four views come from the same row view and stay fixed for the holder's lifetime,
        // since the fields are final.
        this.secondSeekBar = view.findViewById(R.id.second_text_seek_bar);
    }
}
