// Stand-in for Kotlin Function1 (library, renamed): the type only (nothing calls it).
package functions;

public interface OneArgFunction {
}
