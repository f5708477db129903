// Stand-in for androidx AlertController.AlertParams (library, obfuscated name: a = context, f = message, m = cancelable).
package app.receiver;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class f_2 {
    public final Context a;
    public CharSequence f;
    public boolean m = true;
    public CharSequence title, positiveText, negativeText, neutralText;
    public DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    public View view;

    public f_2(Context context) {
        a = context;
    }
}
