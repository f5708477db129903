// Stand-in for androidx LocaleListPlatformWrapper (library, renamed), called members only.
package locale;

import android.os.LocaleList;

import java.util.Locale;

public final class PlatformLocaleList {
    final LocaleList list;

    public PlatformLocaleList(LocaleList list) {
        this.list = list;
    }

    Locale get(int index) {
        return list.get(index);
    }
}
