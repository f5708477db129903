// Stand-in for GMS SignInClient (library), called members only.
package b4;

import signin.internal.SignInCallbacks;

public interface c_2 {
    /** disconnect */
    void d();

    /** signIn */
    void a(SignInCallbacks callbacks);
}
