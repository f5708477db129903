// Stand-in for appcompat's auto-night-mode manager (library), called members only: the broadcast target of DispatchReceiver kind 0.
package app.receiver;

public abstract class ServiceHolder {
    public abstract void onBroadcast();
}
