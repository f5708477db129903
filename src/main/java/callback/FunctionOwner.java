/*
 * Declares no methods, and neither does the RadioHost it extends.
 */
package callback;

public interface FunctionOwner extends host.RadioHost {
}
