// Stand-in for androidx AlertDialog (library, obfuscated name; c() = dismiss), built as a framework AlertDialog.
package app.receiver;

import android.app.AlertDialog;

public class j_2 extends AlertDialog {
    public j_2(f_2 p) {
        super(p.a);
        if (p.title != null) setTitle(p.title);
        if (p.f != null) setMessage(p.f);
        if (p.view != null) setView(p.view);
        if (p.positiveText != null) setButton(BUTTON_POSITIVE, p.positiveText, p.positiveListener);
        if (p.negativeText != null) setButton(BUTTON_NEGATIVE, p.negativeText, p.negativeListener);
        if (p.neutralText != null) setButton(BUTTON_NEUTRAL, p.neutralText, p.neutralListener);
        setCancelable(p.m);
    }

    public final void c() {
        dismiss();
    }

    public final void close() {
        dismiss();
    }
}
