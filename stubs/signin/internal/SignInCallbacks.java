// Stand-in for GMS ISignInCallbacks (library): the type only.
package signin.internal;

public interface SignInCallbacks {
}
