/*
 * Declares no methods; WindowTextSizeHost extends it.
 */
package callbacks;

public interface WindowHostB {
}
