// Stand-in for a Google Mobile Ads runnable (library, obfuscated merged name), called members only.
package com.google.android.gms.internal.ads;

public class dd0 implements Runnable {
    public dd0(int kind, Object target) {
    }

    @Override
    public void run() {
    }
}
