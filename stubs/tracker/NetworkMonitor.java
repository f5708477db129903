// Stand-in for a Google Mobile Ads network monitor (library), called members only.
package tracker;

public class NetworkMonitor {
    public static final String TAG = "NetworkMonitor";
    public int state;

    public int getCurrentState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
