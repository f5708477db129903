/*
 * Handles the three buttons of the rating dialog on the sound screen, storing under isReview
 * whether the prompt is settled and closing the dialog if present.
 */
package app.activity.listener;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.annotation.NonNull;

import nordemex.mahammad.xxx.nordemex.application.activity.SoundActivity;

public final class SoundReviewClickListener implements DialogInterface.OnClickListener {

    @NonNull
    public final SoundActivity activity;

    public final int action;

    public SoundReviewClickListener(@NonNull SoundActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (action) {
            case 0:
                // The flag is saved before the store link is tried, so it stays true even when no
                // app can open the link.
                activity.preferences.putBoolean("isReview", true);
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=nordemex.mahammad.xxx.nordemex")));
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no app handles the link; the user gets a
                    // short toast and the dialog still closes.
                    Toast.makeText(activity, "لا يوجد لديك متجر بلاي ستوري", Toast.LENGTH_SHORT)
                         .show();
                }
                if (activity.rateDialog != null) {
                    activity.rateDialog.dismiss();
                }
                return;
            // Code 1 settles the prompt without opening the store.
            case 1:
                activity.preferences.putBoolean("isReview", true);
                if (activity.rateDialog != null) {
                    activity.rateDialog.dismiss();
                }
                return;
            default:
                // Any code other than 0 and 1 stores false, leaving the review prompt unsettled.
                activity.preferences.putBoolean("isReview", false);
                if (activity.rateDialog != null) {
                    activity.rateDialog.dismiss();
                }
        }
    }
}
