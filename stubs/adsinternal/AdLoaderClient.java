// Stand-in for the Google Mobile Ads ad manager (library), called members only: every load gives a blank ad.
package adsinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.internal.ads.xa;

import adclient.AdRequestData;
import app.adclient.RequestTypeOption;

public class AdLoaderClient {
    public xa callback;

    public void setRequestType(RequestTypeOption option) throws RemoteException {
    }

    public void setLoadCallback(xa callback) throws RemoteException {
        this.callback = callback;
    }

    /** No network: the blank ad arrives on the main thread, as a loaded ad would. */
    public void loadAd(AdRequestData request) throws RemoteException {
        final xa target = callback;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.a(new AppOpenAd()));
        }
    }
}
