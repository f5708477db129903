/*
 * Carries a kind and a target and, when run, acts on that target by kind: 0 passes a
 * ConnectionOutcome built with 4 to an AuthClient's callback, 1 calls startDecreasing on a
 * ConnectionState, and any other kind passes a sign-out message naming the client's class to the
 * BaseGmsClient reached through ActivityData.
 */
package app.connection;

import com.google.android.gms.common.internal.BaseGmsClient;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        // The target's runtime type must match kind, or the cast throws ClassCastException when
        // run.
        switch (kind) {
            case 0:
                ((AuthClient) target).callback.a(new common.ConnectionOutcome(4));
                break;
            case 1:
                ((ConnectionState) target).startDecreasing();
                break;
            default:
                BaseGmsClient client = ((ActivityData) target).connection.client;
                client.e(client.getClass().getName().concat(" disconnecting because it was signed out."));
                break;
        }
    }

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
