package click;

import android.content.Intent;
import android.view.View;

import app.ui.PrivacyFragment;

/**
 * Click listener; kind fixes the target's type. Kind 13: the privacy page's Next. With the
 * agree box checked it stores the acceptance, asks StartActivity to rebuild its pages
 * (ACTION_PAGE_UPDATE) and moves the pager to the next page; unchecked it does nothing.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 13: {
                PrivacyFragment fragment = (PrivacyFragment) target;
                if (!fragment.agreeCheckBox.isChecked()) {
                    return;
                }
                fragment.prefs.putBoolean("privacy_policy_key", true);
                fragment.context.sendBroadcast(new Intent("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_PAGE_UPDATE"));
                Intent next = new Intent("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                next.putExtra("change_number", 1);
                fragment.context.sendBroadcast(next);
                return;
            }
            default:
                return;
        }
    }
}
