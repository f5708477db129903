// Stand-in for a Google Mobile Ads checked exception (library, obfuscated name).
package com.google.android.gms.internal.ads;

public class j8 extends Exception {
}
