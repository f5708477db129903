package check;

import android.widget.CompoundButton;

import app.ui.PrivacyFragment;

/**
 * Checked-change listener; kind fixes the target's type. Kind 1: the privacy page's agree box
 * enables the Next button only while it is checked.
 */
public final class CheckDispatcher implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 1:
                ((PrivacyFragment) target).nextButton.setEnabled(isChecked);
                return;
            default:
                return;
        }
    }
}
