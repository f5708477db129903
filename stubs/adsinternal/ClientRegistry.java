// Stand-in for the Google Mobile Ads client registry (library), called members only.
package adsinternal;

import android.support.v4.media.b_2;

public class ClientRegistry {
    public static final ClientRegistry instance = new ClientRegistry();
    public final b_2 factory = new b_2();
}
