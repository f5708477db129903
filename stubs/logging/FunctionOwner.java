// Stand-in for Play Billing's log-event factory (library), called members only.
package logging;

import billing.BillingResponseCodes;
import billing.BillingResult;

import com.google.android.gms.internal.play_billing.x1_2;

public final class FunctionOwner {
    public static x1_2 successEvent(int operation) {
        return new x1_2(0, operation, BillingResponseCodes.OK);
    }

    public static x1_2 failureEvent(int reason, int operation, BillingResult result) {
        return new x1_2(reason, operation, result);
    }
}
