/*
 * Reads a prayer name and a count from two text fields, saves them through the activity when both
 * are filled and the count parses as an int, then closes the input dialog.
 */
package app.activity.listener;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import nordemex.mahammad.xxx.nordemex.application.activity.PrayerActivity;

public final class PrayerInputListener implements View.OnClickListener {

    @NonNull
    public final PrayerActivity activity;

    public final EditText nameInput;

    public final EditText numberInput;

    public PrayerInputListener(@Nullable PrayerActivity activity, @Nullable EditText name,
                        @Nullable EditText number) {
        this.activity = activity;
        this.nameInput = name;
        this.numberInput = number;
    }

    @Override
    public void onClick(View view) {
        String name = nameInput.getText().toString();
        String number = numberInput.getText().toString();
        // For example, name "A" with number "12" saves (A, 12); a non-numeric or out-of-int-range
        // number throws NumberFormatException, which is caught, so nothing is saved, but the
        // dialog still closes.
        if (!name.isEmpty() && !number.isEmpty()) {
            try {
                activity.savePrayer(name, Integer.parseInt(number));
            } catch (NumberFormatException e) {
                e.fillInStackTrace();
            }
        }
        if (activity.dialog != null) {
            activity.dialog.dismiss();
        }
    }
}
