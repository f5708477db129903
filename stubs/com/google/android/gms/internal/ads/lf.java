// Stand-in for Google Mobile Ads gated flags (library, obfuscated name), called members only; all off.
package com.google.android.gms.internal.ads;

public class lf {
    public static final lf a = new lf(Boolean.FALSE);
    public static final lf b = new lf(Boolean.FALSE);
    public static final lf d = new lf(Boolean.FALSE);

    public final Object value;

    public lf(Object value) {
        this.value = value;
    }

    public Object l() {
        return value;
    }
}
