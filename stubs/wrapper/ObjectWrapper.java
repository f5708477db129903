// Stand-in for play-services ObjectWrapper (library), called members only.
package wrapper;

public class ObjectWrapper implements WrappedObject {
    public Object value;

    public static Object unwrap(WrappedObject wrapper) {
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).value : null;
    }
}
