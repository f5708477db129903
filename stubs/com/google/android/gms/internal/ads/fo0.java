// Stand-in for a Google Mobile Ads telephony callback (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.telephony.TelephonyCallback;

public class fo0 extends TelephonyCallback {
    public fo0(gp0 reporter) {
    }
}
