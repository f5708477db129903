// Stand-in for Play Billing PurchasesUpdatedListener (library).
package billing;

import java.util.List;

public interface PurchaseUpdateListener {
    void handlePurchases(BillingResult result, List purchases);
}
