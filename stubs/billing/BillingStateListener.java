// Stand-in for Play Billing BillingClientStateListener (library); queryPurchases is the setup-finished call.
package billing;

public interface BillingStateListener {
    void onBillingServiceDisconnected();

    void queryPurchases();
}
