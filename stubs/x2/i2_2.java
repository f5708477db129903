// Stand-in for Google Mobile Ads MobileAdsSettingManager (library, obfuscated name), called members only.
package x2;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.el;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import handler.InitializationListener;
import com.google.android.gms.ads.RequestConfiguration;

public class i2_2 {
    private static i2_2 instance;

    public final Object a = new Object();
    public final List b = new ArrayList();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Remote f;
    public final RequestConfiguration g = new RequestConfiguration();

    public static synchronized i2_2 c() {
        if (instance == null) {
            instance = new i2_2();
        }
        return instance;
    }

    public void a(Context context) throws RemoteException {
        if (f == null) {
            f = new Remote();
        }
    }

    /** Adapter states; the stand-in has no adapters. */
    public Map b() {
        return Collections.emptyMap();
    }

    /** Initializes at once (nothing to start) and tells every queued listener. */
    public void e(Context context) {
        List listeners;
        synchronized (a) {
            c = false;
            d = true;
            listeners = new ArrayList(b);
            b.clear();
        }
        for (Object listener : listeners) {
            ((InitializationListener) listener).onInitializationComplete(b());
        }
    }

    /** The settings service: accepts registrations, reaches nothing. */
    public static class Remote {
        public void G1(h2_2 listener) throws RemoteException {
        }

        public void c2(el adapterCreator) throws RemoteException {
        }

        public void S0(t2_2 configuration) throws RemoteException {
        }
    }
}
