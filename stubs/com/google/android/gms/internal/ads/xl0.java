// Stand-in for an R8-merged library class (obfuscated name), called members only: as (result, code, kind) a
// pair (fields j, i).
package com.google.android.gms.internal.ads;

public class xl0 {
    public Object j;
    public int i;

    public xl0(Object j, int i, int kind) {
        this.j = j;
        this.i = i;
    }
}
