// Stand-in for a Google Mobile Ads runnable (library, obfuscated merged name), called members only.
package com.google.android.gms.internal.ads;

public class dd0 implements Runnable {
    public final int kind;
    public final Object target;

    public dd0(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
    }
}
