// Stand-in for androidx ViewCompat.getLayoutDirection (library, renamed), called members only.
package viewsupport;

import android.view.View;

public final class LayoutDirectionSupport {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
