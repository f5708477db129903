/*
 * Declares no methods; ScreenHost extends it.
 */
package callbacks;

public interface TimeHost {
}
