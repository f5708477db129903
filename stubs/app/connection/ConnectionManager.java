// Stand-in for GMS GoogleApiManager (library), called members only.
package app.connection;

import android.os.Handler;

import java.util.Map;

public abstract class ConnectionManager {
    public Map states;
    public Handler handler;

    public abstract boolean isAvailable();
}
