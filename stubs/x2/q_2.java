// Stand-in for Google Mobile Ads client singletons with the flag reader (library, obfuscated name), called members only.
package x2;

import com.google.android.gms.internal.ads.ie;

public class q_2 {
    public static final q_2 d = new q_2();
    public final Flags c = new Flags();

    public static class Flags {
        /** The stand-in keeps every flag at its default. */
        public Object a(ie flag) {
            return flag.value;
        }
    }
}
