/*
 * Adds nothing to the callbacks ReminderSource: implementers handle default and listed sound
 * choices.
 */
package listener;

public interface ReminderSource extends callbacks.ReminderSource {
}
