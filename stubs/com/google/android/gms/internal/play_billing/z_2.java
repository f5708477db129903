// Stand-in for the Play Store billing service proxy (library), called members only.
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.os.RemoteException;

import com.android.billingclient.api.PurchaseHistoryRecord;

import java.util.ArrayList;
import java.util.List;

public final class z_2 implements h1_2 {
    /** Test hook: the purchase history this stand-in reports. Empty, so the app stays unpaid, unless a test adds records. */
    public static final List<PurchaseHistoryRecord> history = new ArrayList<>();

    /** getPurchaseHistory: one page holding every record of history. */
    public Bundle h0(String packageName, String itemType, String continuationToken, Bundle extraParams) throws RemoteException {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (PurchaseHistoryRecord record : history) {
            skus.add(record.c.optString("productId"));
            data.add(record.json);
            signatures.add(record.signature);
        }
        Bundle bundle = new Bundle();
        bundle.putInt("RESPONSE_CODE", 0);
        bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return bundle;
    }
}
