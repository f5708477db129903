// Stand-in for androidx ViewCompat.postOnAnimation (library, renamed), called members only.
package viewsupport;

import android.view.View;

public final class ViewPostSupport {
    public static void post(View view, Runnable action) {
        view.postOnAnimation(action);
    }
}
