// Stand-in for GMS ApiKey (library): the type only.
package app.connection;

public final class FunctionOwner {
}
