// Stand-in for the Google Mobile Ads exception reporter (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public class bo {
    public static bo a(Context context) {
        return new bo();
    }

    public void i(String tag, Throwable error) {
        Log.w(tag, error);
    }
}
