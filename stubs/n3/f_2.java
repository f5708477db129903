// Stand-in for GMS ClientSettings (library), called members only.
package n3;

import java.util.Set;

public final class f_2 {
    /** The required scopes. */
    public Set b;
}
