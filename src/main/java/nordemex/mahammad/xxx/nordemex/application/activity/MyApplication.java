/*
 * Sets up the process when it starts. It registers for activity lifecycle callbacks, gives WebView
 * a per-process data directory outside the main process, and starts mobile ads initialization. It
 * then attaches an AppOpenLifecycleObserver to the process lifecycle and creates the
 * AppOpenManager. Only onActivityStarted keeps state, recording the latest started activity unless
 * an app-open ad is showing; the other callbacks just log under APP_OPEN_AD_TAG.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.webkit.WebView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.internal.ads.el;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.me;
import com.google.android.gms.internal.ads.sr;

import app.ads.AppOpenLifecycleObserver;

import app.activity.listener.AppOpenManager;
import handler.InitializationListener;

import x2.g2_2;
import x2.h2_2;
import x2.i2_2;
import x2.q_2;
import x2.t2_2;

import log.AdsLogger;

public class MyApplication extends Application
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Updated in onActivityStarted only while appOpenAdManager.isShowingAd is false, so starts
     * that happen while an ad shows do not replace it.
     */
    public Activity currentActivity;
    public AppOpenManager appOpenAdManager;

    @Override
    public final void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);

        String packageName = getPackageName();
        // On API 28+, WebView cannot share one data directory between processes. Each non-main
        // process therefore gets its process name as suffix, set before any WebView is used in
        // that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (packageName != null
                    && processName != null
                    && !packageName.equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // mobile ads initialization
        InitializationListener initializationListener = new InitializationListener();
        i2_2 settingManager = i2_2.c();
        boolean startInitialization = false;
        // The branch is chosen under the lock, so only a caller that finds neither flag set goes
        // on to start initialization. A caller that finds the first flag already set just queues
        // its listener.
        synchronized (settingManager.a) {
            if (settingManager.c) {
                settingManager.b.add(initializationListener);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initializationListener);
                startInitialization = true;
            } else {
                settingManager.b();
            }
        }
        // Runs outside the first lock but under a second one, using the decision recorded above.
        if (startInitialization) {
            synchronized (settingManager.e) {
                try {
                    settingManager.a(this);
                    settingManager.f.G1(new h2_2(settingManager));
                    settingManager.f.c2(new el());
                    RequestConfiguration configuration = settingManager.g;
                    // The request configuration is sent only when either tag differs from -1.
                    if (configuration.getTagForChildDirectedTreatment() != -1
                            || configuration.getTagForUnderAgeOfConsent() != -1) {
                        try {
                            settingManager.f.S0(new t2_2(configuration));
                        } catch (RemoteException exception) {
                            AdsLogger.warn("Unable to set request configuration parcel.", exception);
                        }
                    }
                } catch (RemoteException exception) {
                    // A RemoteException from any of these calls is logged, and the code still goes
                    // on to choose where the remaining work runs.
                    AdsLogger.error("MobileAdsSettingManager initialization failed", exception);
                }
                me.a(this);
                // Runs the remaining work on one of two executors when the matching flag and
                // setting both read true. Otherwise it runs on the calling thread, which here is
                // the main thread, since Application.onCreate runs there.
                if ((Boolean) lf.a.l() && (Boolean) q_2.d.c.a(me.N8)) {
                    AdsLogger.info("Initializing on bg thread");
                    sr.a.execute(new g2_2(settingManager, this, 0));
                } else if ((Boolean) lf.b.l() && (Boolean) q_2.d.c.a(me.N8)) {
                    sr.b.execute(new g2_2(settingManager, this, 1));
                } else {
                    AdsLogger.info("Initializing on calling thread");
                    settingManager.e(this);
                }
            }
        }

        // Observing ProcessLifecycleOwner gives app-wide foreground and background events rather
        // than per-activity ones.
        ProcessLifecycleOwner
                .get()
                .getLifecycle()
                .addObserver(new AppOpenLifecycleObserver(1, this));
        // Created in onCreate, which Android runs before any activity starts, so onActivityStarted
        // finds it set.
        appOpenAdManager = new AppOpenManager();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Log.d(
                "APP_OPEN_AD_TAG",
                "on Activity created");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Log.d(
                "APP_OPEN_AD_TAG",
                "on Activity resumed");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Log.d(
                "APP_OPEN_AD_TAG",
                "on Activity paused");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.d(
                "APP_OPEN_AD_TAG",
                "on Activity stopped");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle outState) {
        Log.d(
                "APP_OPEN_AD_TAG",
                "on Activity save instance");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Log.d(
                "APP_OPEN_AD_TAG",
                "on Activity destroyed");
    }

}
