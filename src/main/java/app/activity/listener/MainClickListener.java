/*
 * Button handler for MainActivity: kind 0 closes the activity, and every other kind dismisses
 * exitDialog if it exists.
 */
package app.activity.listener;

import android.view.View;

import nordemex.mahammad.xxx.nordemex.application.activity.MainActivity;

public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.finish();
                return;

            default:
                // exitDialog may not have been created yet; the null check keeps the click from
                // throwing.
                if (activity.exitDialog != null) {
                    activity.exitDialog.dismiss();
                }
        }
    }
}
