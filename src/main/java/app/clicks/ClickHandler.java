/*
 * Closes the screen held in target when the view is tapped. Kind picks the cast, so each creator
 * must pair kind with the matching screen type.
 */
package app.clicks;

import android.view.View;

import nordemex.mahammad.xxx.nordemex.application.activity.AppFeaturesActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.DailyActivity;
import nordemex.mahammad.xxx.nordemex.application.activity.EveningDialog;

/**
 * Back/exit button listener; kind fixes the target's type. Kind 3: AppFeaturesActivity,
 * kind 4: DailyActivity, kind 5: EveningDialog; each closes its screen.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    /**
     * Must be an instance of the type kind selects, or the cast in onClick throws
     * ClassCastException.
     */
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((AppFeaturesActivity) target).finish();
                return;
            case 4:
                ((DailyActivity) target).finish();
                return;
            case 5:
                ((EveningDialog) target).finish();
                return;
            // Any other kind ignores the tap and closes nothing.
            default:
                return;
        }
    }
}
