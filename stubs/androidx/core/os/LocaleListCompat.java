// Stand-in for androidx LocaleListCompat (library), called members only.
package androidx.core.os;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {
    final LocaleList list;

    private LocaleListCompat(LocaleList list) {
        this.list = list;
    }

    public static LocaleListCompat wrap(LocaleList list) {
        return new LocaleListCompat(list);
    }

    public static LocaleListCompat create(Locale... locales) {
        return new LocaleListCompat(new LocaleList(locales));
    }

    public Locale get(int index) {
        return list.get(index);
    }
}
