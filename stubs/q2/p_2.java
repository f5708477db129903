// Stand-in for Google Mobile Ads RequestConfiguration (library, obfuscated name), called members only.
package q2;

import java.util.ArrayList;
import java.util.List;

public class p_2 {
    // Tags: -1 means unset.
    public int a = -1;
    public int b = -1;
    public final List deviceIds = new ArrayList();
    public String rating;
}
