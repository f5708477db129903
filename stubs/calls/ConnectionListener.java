// Stand-in for GMS ConnectionCallbacks as taken by GmsClient (library): the type only.
package calls;

public interface ConnectionListener {
}
