// Stand-in for Kotlin's Lambda base class (library, renamed), called members only.
package lambdas;

public abstract class LambdaBase {
    public LambdaBase(int arity) {
    }
}
