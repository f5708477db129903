// Stand-in for Play Billing's API log event (library).
package com.google.android.gms.internal.play_billing;

import billing.BillingResult;

public final class x1_2 {
    public x1_2(int reason, int operation, BillingResult result) {
    }
}
