/*
 * Adds nothing to AlarmsHost: implementers handle a check-box row tap with its position.
 */
package app.callbacks;

public interface ToggleListener extends callbacks.AlarmsHost {
}
