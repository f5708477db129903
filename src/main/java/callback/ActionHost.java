/*
 * Adds nothing to ItemHost: implementers receive a row tap's index.
 */
package callback;

public interface ActionHost extends host.ItemHost {
}
