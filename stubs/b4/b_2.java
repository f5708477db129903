// Stand-in for GMS SignIn constants (library), called members only.
package b4;

public final class b_2 {
    /** The sign-in client builder. */
    public static final p3.b_2 a = new p3.b_2();
}
