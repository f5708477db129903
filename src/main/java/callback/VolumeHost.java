/*
 * Declares no methods, and neither do the two VolumeHost interfaces above it.
 */
package callback;

public interface VolumeHost extends host.VolumeHost {
}
