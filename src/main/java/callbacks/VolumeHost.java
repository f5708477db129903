/*
 * Declares no methods; the host VolumeHost extends it.
 */
package callbacks;

public interface VolumeHost {
}
