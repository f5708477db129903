// Stand-in for Kotlin Function2 (library, renamed), called members only.
package functions;

public interface TwoArgFunction {
    Object apply(Object first, Object second);
}
