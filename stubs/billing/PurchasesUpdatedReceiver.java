// Stand-in for Play Billing's PURCHASES_UPDATED BroadcastReceiver (library), called members only.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.b0_2;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.play_billing.p_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public final class PurchasesUpdatedReceiver extends BroadcastReceiver {
    public boolean registered;
    public b0_2 manager;
    private final PurchaseUpdateListener listener;

    public PurchasesUpdatedReceiver(PurchaseUpdateListener listener) {
        this.listener = listener;
    }

    /** Hands the result and purchases of the broadcast (as the Play Store sends them) to the listener. */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        BillingResult result = BillingResult.newBuilder();
        result.responseCode = p_2.a(extras, "BillingClient");
        result.debugMessage = p_2.c(extras, "BillingClient");
        List<Purchase> purchases = new ArrayList<>();
        ArrayList<String> data = extras == null ? null : extras.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        if (data != null) {
            for (String json : data) {
                try {
                    // Signatures and a single INAPP_PURCHASE_DATA entry are not read, unlike Play
                    // Billing, which builds each Purchase from its data and its signature.
                    purchases.add(new Purchase(json));
                } catch (JSONException e) {
                    p_2.f("BillingClient", "Got an exception trying to decode the purchase!", e);
                }
            }
        }
        listener.handlePurchases(result.build(), purchases);
    }
}
