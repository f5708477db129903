// Stand-in for GMS OnConnectionFailedListener as taken by GmsClient (library): the type only.
package calls;

public interface ConnectionFailureListener {
}
