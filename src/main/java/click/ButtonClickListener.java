/*
 * Closes the ReminderActivity held in target when the button is tapped with kind 9; the kind and
 * the target type must match.
 */
package click;

import android.view.View;

import nordemex.mahammad.xxx.nordemex.application.activity.ReminderActivity;

/**
 * Back button listener; kind fixes the target's type. Kind 9: ReminderActivity closes.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to ReminderActivity on a kind-9 tap, so another type throws ClassCastException there.
     */
    public final Object target;

    public ButtonClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 9:
                ((ReminderActivity) target).finish();
                return;
            // Any other kind ignores the tap.
            default:
                return;
        }
    }
}
