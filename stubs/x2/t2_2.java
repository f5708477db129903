// Stand-in for the Google Mobile Ads RequestConfiguration parcel (library, obfuscated name), called members only.
package x2;

import q2.p_2;

public class t2_2 {
    public t2_2(p_2 configuration) {
    }
}
