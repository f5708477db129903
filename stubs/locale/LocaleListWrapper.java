// Stand-in for androidx LocaleListCompat (library, renamed), called members only.
package locale;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    final PlatformLocaleList list;

    public LocaleListWrapper(PlatformLocaleList list) {
        this.list = list;
    }

    public static LocaleListWrapper create(Locale... locales) {
        return new LocaleListWrapper(new PlatformLocaleList(new LocaleList(locales)));
    }

    public Locale get(int index) {
        return list.get(index);
    }
}
