/*
 * Closes the OtherReminderActivity held in target when the button is tapped with kind 8; the kind
 * and the target type must match.
 */
package click;

import android.view.View;

import nordemex.mahammad.xxx.nordemex.application.activity.OtherReminderActivity;

/**
 * Back button listener; kind fixes the target's type. Kind 8: OtherReminderActivity closes.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to OtherReminderActivity on a kind-8 tap, so another type throws ClassCastException
     * there.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 8:
                ((OtherReminderActivity) target).finish();
                return;
            // Any other kind ignores the tap.
            default:
                return;
        }
    }
}
