// Stand-in for a Google Mobile Ads platform-version holder (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.os.Build;

public class ju0 {
    public static final int a = Build.VERSION.SDK_INT;
}
