// Stand-in for androidx ResourcesCompat.getColor (library, renamed), called members only.
package compat;

import android.content.res.Resources;

public final class ColorCompat {
    public static int getColor(Resources resources, int id, Resources.Theme theme) {
        return resources.getColor(id, theme);
    }
}
