/*
 * Holder for a volume row that exposes a title and a seek bar, both looked up from the row view
 * once when the holder is created.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class VolumeViewHolder extends RecyclerView.ViewHolder {
    public final SeekBar volumeSeekBar;
    public final TextView volumeTitle;

    public VolumeViewHolder(View view) {
        super(view);
        Button icon = view.findViewById(R.id.volume_icon);
        this.volumeTitle = view.findViewById(R.id.volume_title);
        this.volumeSeekBar = view.findViewById(R.id.volume_seek_bar);
    }
}
