// Stand-in for Kotlin Function1 (library, renamed), called members only.
package functions;

public interface OneArgFunction {
    Object invoke(Object value);
}
