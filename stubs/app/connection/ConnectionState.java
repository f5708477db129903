// Stand-in for GMS GoogleApiManager's per-API connection (library), called members only.
package app.connection;

public abstract class ConnectionState {
    public com.google.android.gms.common.internal.BaseGmsClient client;
    public int attempts;

    public abstract void startDecreasing();
}
