// Stand-in for GMS's sign-in result callback (library).
package y2;

public interface k_2 {
    void a(common.ConnectionOutcome result);
}
