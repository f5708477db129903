// Stand-in for a Google Mobile Ads signal collector (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class f8 {
    public String g(Context context, View view, Activity activity) {
        return null;
    }
}
