// Stand-in for androidx AlertDialog and its Builder (library), built as a framework AlertDialog, called members only.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Extends the framework android.app.AlertDialog, while the androidx AlertDialog extends
 * AppCompatDialog, so framework dialog behaviour applies here.
 */
public class AlertDialog extends android.app.AlertDialog {
    AlertDialog(Builder p) {
        super(p.context);
        if (p.title != null) setTitle(p.title);
        if (p.message != null) setMessage(p.message);
        if (p.view != null) setView(p.view);
        if (p.positiveText != null) setButton(BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) setButton(BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        if (p.neutralText != null) setButton(BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        setCancelable(p.cancelable);
    }

    public static class Builder {
        final Context context;
        CharSequence title, message, positiveText, negativeText, neutralText;
        DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        View view;
        boolean cancelable = true;

        /**
         * Uses the given context as is, whereas the androidx Builder wraps it in the resolved
         * alert dialog theme.
         */
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(int titleId) {
            title = context.getText(titleId);
            return this;
        }

        public Builder setMessage(int messageId) {
            message = context.getText(messageId);
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = context.getText(textId);
            positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            negativeText = context.getText(textId);
            negativeListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, DialogInterface.OnClickListener listener) {
            neutralText = context.getText(textId);
            neutralListener = listener;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog(this);
        }
    }
}
