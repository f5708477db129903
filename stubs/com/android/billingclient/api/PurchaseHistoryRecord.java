// Stand-in for Play Billing PurchaseHistoryRecord (library), called members only.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class PurchaseHistoryRecord {
    public final String json;
    public final String signature;
    /** The parsed purchase data. */
    public final JSONObject c;

    public PurchaseHistoryRecord(String json, String signature) throws JSONException {
        this.json = json;
        this.signature = signature;
        this.c = new JSONObject(json);
    }
}
