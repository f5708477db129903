// Stand-in for GMS's sign-out runnable holder (library), called members only.
package app.connection;

public final class ActivityData {
    public ConnectionState connection;
}
