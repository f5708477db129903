// Stand-in for GMS ConnectionCallbacks (library).
package l3;

public interface g_2 {
    /** onConnectionSuspended */
    void h0(int cause);

    /** onConnected */
    void j0();
}
