/*
 * Declares no methods, and neither does the callbacks WindowHost it extends.
 */
package callback;

public interface WindowHost extends callbacks.WindowHost {
}
