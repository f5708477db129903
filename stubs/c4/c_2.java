// Stand-in for GMS's sign-in callbacks base (library).
package c4;

import signin.internal.SignInCallbacksStub;

public abstract class c_2 extends SignInCallbacksStub {
}
