/*
 * Holder for a sound list item that exposes a title and a radio button, both found by id once when
 * the row is wrapped.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class SoundItemViewHolder extends RecyclerView.ViewHolder {
    public final Button soundItemRadio;
    public final TextView soundItemTitle;

    public SoundItemViewHolder(View view) {
        super(view);
        Button icon = view.findViewById(R.id.sound_item_icon);
        this.soundItemTitle = view.findViewById(R.id.sound_item_title);
        this.soundItemRadio = view.findViewById(R.id.sound_item_radio);
    }
}
