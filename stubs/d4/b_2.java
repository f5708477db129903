// Stand-in for GMS OnCompleteListener (library).
package d4;

public interface b_2 {
    void i(m_2 task);
}
