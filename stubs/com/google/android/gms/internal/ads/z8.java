// Stand-in for a Google Mobile Ads loader (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class z8 {
    public static Handler t;

    public void d() {
    }
}
