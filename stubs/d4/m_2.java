// Stand-in for GMS's Task implementation (library), called members only.
package d4;

public abstract class m_2 extends tasks.TaskResult {
    /** isCanceled */
    public boolean d;

    /** isSuccessful */
    public abstract boolean d();

    /** getException */
    public abstract Exception a();
}
