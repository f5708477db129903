// Stand-in for GMS GoogleApiManager's per-API connection (library), called members only.
package app.connection;

public abstract class ConnectionState {
    public n3.e_2 client;
    public int attempts;

    public abstract void startDecreasing();
}
