// Stand-in for Google Mobile Ads FullScreenContentCallback (library, renamed), called members only.
package app.receiver;

public abstract class ScreenCallbackBase {
    public ScreenCallbackBase() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(adsapi.AdFailure error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
