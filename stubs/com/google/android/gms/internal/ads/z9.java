// Stand-in for a play-services binder proxy base (library, obfuscated name), called members only.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

public abstract class z9 implements IInterface {
    public final IBinder binder;
    public z9(IBinder binder, String descriptor, int kind) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
