// Stand-in for a Google Mobile Ads handler holder (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.os.Handler;

public class gg1 {
    public Handler b;
}
