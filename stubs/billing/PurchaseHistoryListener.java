// Stand-in for Play Billing PurchaseHistoryResponseListener (library).
package billing;

import java.util.List;

public interface PurchaseHistoryListener {
    void onPurchaseHistoryResponse(BillingResult result, List records);
}
