/*
 * Abstract AbstractContextElement subclass whose constructor passes null to super and which
 * exposes one shared static PrayerHelper.
 */
package app.prayer;

import coroutine.AbstractContextElement;

public abstract class PrayerHelperBase extends AbstractContextElement {
    public static final PrayerHelper helper = new PrayerHelper();

    protected PrayerHelperBase() {
        super(null);
    }
}
