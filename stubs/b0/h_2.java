// Stand-in for androidx ResourcesCompat (library, obfuscated name; a = getDrawable), called members only.
package b0;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class h_2 {
    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return resources.getDrawable(id, theme);
    }
}
