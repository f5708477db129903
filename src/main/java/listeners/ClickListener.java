/*
 * Tap handler whose kind picks the screen to close: 11 finishes ThikrShowActivity and 12 finishes
 * ZikirlerActivity.
 */
package listeners;

import android.view.View;

import nordemex.mahammad.xxx.nordemex.application.activity.ThikrShowActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.ZikirlerActivity;

/**
 * Back button listener; kind fixes the target's type. Kind 11: ThikrShowActivity closes,
 * kind 12: ZikirlerActivity closes.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must match the screen type for kind; a mismatch throws ClassCastException at the cast in
     * onClick.
     */
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 11:
                ((ThikrShowActivity) target).finish();
                return;
            case 12:
                ((ZikirlerActivity) target).finish();
                return;
            // Unknown kinds leave every screen open.
            default:
                return;
        }
    }
}
