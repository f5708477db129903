/*
 * Two buttons on a finish screen share one listener class that announces a screen change by
 * broadcast. Option 0 sends the ACTION_START_CHANGE broadcast with change_number 4, and any other
 * option sends 2.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

public final class ChangeClickListener implements View.OnClickListener {
    public final int option;

    /**
     * FinishFragment gives option 0 to its next button and 1 to its back button.
     */
    public ChangeClickListener(FinishFragment finishFragment, int i) {
        this.option = i;
        this.fragment = finishFragment;
    }

    public final FinishFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.option;
        FinishFragment finishFragment = this.fragment;
        // Only 0 is matched exactly; every other option value, not just 1, falls to the default
        // branch.
        switch (i) {
            case 0:
                int i2 = FinishFragment.defaultOption;
                finishFragment.getClass();
                Intent intent = new Intent();
                intent.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                intent.putExtra("change_number", 4);
                // Uses the context FinishFragment stores in onAttach, so nothing can be sent before
                // onAttach has run.
                finishFragment.context.sendBroadcast(intent);
                break;
            default:
                int i3 = FinishFragment.defaultOption;
                finishFragment.getClass();
                Intent intent2 = new Intent();
                intent2.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                intent2.putExtra("change_number", 2);
                finishFragment.context.sendBroadcast(intent2);
                break;
        }
    }
}
