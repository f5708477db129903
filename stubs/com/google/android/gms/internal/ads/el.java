// Stand-in for the Google Mobile Ads mediation adapter creator (library, obfuscated name).
package com.google.android.gms.internal.ads;

public class el {
}
