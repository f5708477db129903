// Stand-in for Play Billing IInAppBillingService (library): the service type only.
package com.google.android.gms.internal.play_billing;

public interface h1_2 {
}
