package app.ads;

import android.app.Activity;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.activity.listener.AppOpenFullScreenCallback;
import app.activity.listener.AppOpenManager;
import app.connection.PreferenceStore;
import nordemex.mahammad.xxx.nordemex.application.activity.MyApplication;

/**
 * Process lifecycle observer (kind 1: the application). Each time the app comes to the
 * foreground it shows the app-open ad that AppOpenManager holds, or has it load one.
 */
public final class AppOpenLifecycleObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final MyApplication application;

    public AppOpenLifecycleObserver(int kind, MyApplication application) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // A user who bought the ad remover gets no app-open ad, as no banner either.
        if (new PreferenceStore(application).getBoolean("ad_removed_key", false)) {
            return;
        }
        AppOpenManager manager = application.appOpenAdManager;
        Activity activity = application.currentActivity;
        if (activity == null || manager.isShowingAd) {
            return;
        }
        if (!manager.isAdAvailable()) {
            manager.loadAd(activity);
            return;
        }
        manager.isShowingAd = true;
        manager.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenCallback(manager, null));
        manager.appOpenAd.show(activity);
    }
}
