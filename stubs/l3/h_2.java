// Stand-in for GMS OnConnectionFailedListener (library).
package l3;

public interface h_2 {
    void C(common.ConnectionOutcome result);
}
