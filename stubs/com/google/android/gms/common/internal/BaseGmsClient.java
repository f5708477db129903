// Stand-in for GMS BaseGmsClient (library), called members only.
package com.google.android.gms.common.internal;

public abstract class BaseGmsClient {
    /** The GMS service id. */
    public int q;
    /** Connection info, null until connected. */
    public n3.d0_2 v;

    /** disconnect(reason) */
    public abstract void e(String reason);

    /** isConnecting */
    public abstract boolean u();
}
