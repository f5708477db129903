// Stand-in for a Google Mobile Ads controller (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

public class ia {
    public static int w;

    public void c(int mode) {
    }
}
