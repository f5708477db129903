// Stand-in for the Google Mobile Ads RequestConfiguration parcel (library, obfuscated name), called members only.
package x2;

import com.google.android.gms.ads.RequestConfiguration;

public class t2_2 {
    public t2_2(RequestConfiguration configuration) {
    }
}
