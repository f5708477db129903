// Stand-in for GMS ApiException (library), called members only.
package l3;

import com.google.android.gms.common.api.Status;

public class d_2 extends Exception {
    public Status h;
}
