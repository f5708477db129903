/*
 * Declares no methods, and neither do WindowTextSizeHost and WindowHostB above it.
 */
package callback;

public interface TextSizeListener extends host.WindowTextSizeHost {
}
