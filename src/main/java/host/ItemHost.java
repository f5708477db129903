/*
 * Adds nothing to ItemSelectListener: implementers receive a row tap's index.
 */
package host;

public interface ItemHost extends callbacks.ItemSelectListener {
}
