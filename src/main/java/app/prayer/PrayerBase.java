/*
 * Abstract subclass of BaseComponent that adds no members of its own.
 */
package app.prayer;

public abstract class PrayerBase extends BaseComponent {

}
