/*
 * Holder for a prayer screen row that caches its layout, title, and refresh, share and copy
 * buttons.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import nordemex.mahammad.xxx.nordemex.R;

public final class PrayerViewHolder extends RecyclerView.ViewHolder {
    public final RelativeLayout prayerLayout;
    public final Button prayerRefreshButton;
    public final Button prayerShareButton;
    public final Button prayerCopyButton;
    public final TextView prayerTitle;

    public PrayerViewHolder(View view) {
        super(view);
        // Every lookup happens in the constructor, so the adapter can set text and click handlers
        // on these fields without further view searches. An id absent from the layout leaves its
        // field null.
        this.prayerLayout = view.findViewById(R.id.root_prayer_screen_layout);
        this.prayerRefreshButton = view.findViewById(R.id.root_prayer_refresh);
        this.prayerTitle = view.findViewById(R.id.root_prayer_title);
        this.prayerShareButton = view.findViewById(R.id.root_prayer_share);
        this.prayerCopyButton = view.findViewById(R.id.root_prayer_copy);
    }
}
