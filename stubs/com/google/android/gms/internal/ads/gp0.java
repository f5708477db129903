// Stand-in for a Google Mobile Ads network-type reporter (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

public class gp0 {
    public static void f(int networkType, gp0 reporter) {
    }
}
