// Stand-in for Kotlin's Random base (library), as the code names it.
package app.strategy;

public abstract class Strategy {
}
