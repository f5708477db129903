// Stand-in for a Google Mobile Ads client utility (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.provider.Settings;

public class ur {
    // Classes whose loadAd starts a request; the other slots are unused in the stand-in.
    public static final String c = "com.google.android.gms.ads.AdView";
    public static final String d = "adsinternal.AdLoaderClient";
    public static final String e = "";
    public static final String f = "";
    public static final String g = "";
    public static final String h = "";

    public static String m(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
