/*
 * Adds nothing to AlarmsHost: implementers handle a check-box row tap with its position.
 */
package callback;

public interface CheckItemListener extends callbacks.AlarmsHost {
}
