// Stand-in for a Google Mobile Ads client singleton holder (library), called members only.
package adclient;

import com.google.android.gms.internal.ads.ur;

public class ClientHolder {
    public static final ClientHolder instance = new ClientHolder();
    public final ur util = new ur();
}
