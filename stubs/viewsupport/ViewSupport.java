// Stand-in for androidx ViewCompat's static state (library, renamed), called members only.
package viewsupport;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
