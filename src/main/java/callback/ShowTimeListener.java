/*
 * Declares no methods, and neither do WindowTimeHost and WindowHostA above it.
 */
package callback;

public interface ShowTimeListener extends host.WindowTimeHost {
}
