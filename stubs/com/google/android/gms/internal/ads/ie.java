// Stand-in for a Google Mobile Ads flag key (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

public class ie {
    public final Object value;

    public ie(Object value) {
        this.value = value;
    }
}
