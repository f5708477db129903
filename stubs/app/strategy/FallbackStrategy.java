// Stand-in for Kotlin's default Random (library), called members only.
package app.strategy;

public class FallbackStrategy extends Strategy {
}
