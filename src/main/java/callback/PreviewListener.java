/*
 * Adds nothing to ItemHost: implementers receive a row tap's index.
 */
package callback;

public interface PreviewListener extends host.ItemHost {
}
