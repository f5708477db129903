/*
 * Declares no methods; WindowTimeHost extends it.
 */
package callbacks;

public interface WindowHostA {
}
