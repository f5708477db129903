// Stand-in for the Google Mobile Ads flag registry (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class me {
    public static final ie N8 = new ie(Boolean.FALSE);
    public static final ie O8 = new ie(Boolean.FALSE);

    /** Flags need no loading in the stand-in. */
    public static void a(Context context) {
    }
}
