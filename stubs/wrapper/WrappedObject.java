// Stand-in for play-services IObjectWrapper (library).
package wrapper;

public interface WrappedObject {
}
