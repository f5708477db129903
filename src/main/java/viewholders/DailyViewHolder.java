/*
 * Holder that caches three numbered buttons and a finish button from the row view.
 */
package viewholders;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.Button;

import nordemex.mahammad.xxx.nordemex.R;

public final class DailyViewHolder extends RecyclerView.ViewHolder {
    public final Button dhikr1Button;
    public final Button dhikr2Button;
    public final Button dhikr3Button;
    public final Button finishButton;

    public DailyViewHolder(View view) {
        super(view);
        // The lookups run only here, so the adapter can bind rows repeatedly without searching the
        // view tree again.
        this.finishButton = view.findViewById(R.id.root_daily_finish);
        this.dhikr1Button = view.findViewById(R.id.root_daily_dhikr1);
        this.dhikr2Button = view.findViewById(R.id.root_daily_dhikr2);
        this.dhikr3Button = view.findViewById(R.id.root_daily_dhikr3);
    }
}
