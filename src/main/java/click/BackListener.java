/*
 * Closes the SoundActivity held in target when the button is tapped with kind 10; the kind and the
 * target type must match.
 */
package click;

import android.view.View;

import nordemex.mahammad.xxx.nordemex.application.activity.SoundActivity;

/**
 * Back button listener; kind fixes the target's type. Kind 10: SoundActivity closes.
 */
public final class BackListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to SoundActivity on a kind-10 tap, so another type throws ClassCastException there.
     */
    public final Object target;

    public BackListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 10:
                ((SoundActivity) target).finish();
                return;
            // Any other kind ignores the tap.
            default:
                return;
        }
    }
}
