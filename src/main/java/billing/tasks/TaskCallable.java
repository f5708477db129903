/*
 * Runs one of several deferred jobs for whatever executor calls it, picked by type: a paged
 * purchase-history query that reports to a listener, adding view signals to one click URI or to a
 * list of impression URIs, or passing a name and JSON object to a request handler. Every
 * constructor stores its inputs in the same three generic fields, owner, listener and argument,
 * and call casts them back by type. So what each field holds depends on which constructor ran.
 */
package billing.tasks;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.b0_2;

import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.ads.f8;
import com.google.android.gms.internal.ads.j8;
import com.google.android.gms.internal.ads.xl0;
import com.google.android.gms.internal.play_billing.h1_2;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.z_2;

import ads.SignalsProvider;

import handlers.JsonRequestHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import log.AdsLogger;

import org.json.JSONException;
import org.json.JSONObject;

import billing.BillingConnector;
import billing.BillingResponseCodes;
import billing.BillingResult;
import billing.PurchaseHistoryListener;

import logging.FunctionOwner;

import wrapper.ObjectWrapper;
import wrapper.WrappedObject;

public final class TaskCallable implements Callable {
    /**
     * Selects the branch in call: 0 is purchase history, 1 a single click URI, 2 a list of
     * impression URIs, and 3 or any other value the JSON handler.
     */
    public final int type;
    public final Object owner;
    public final Object listener;
    public final Object argument;

    /**
     * Type 0: owner is the billing connector, argument is the item type sent with each page
     * request, and listener receives the final result.
     */
    public TaskCallable(BillingConnector billingClient, String itemType, PurchaseHistoryListener purchaseHistoryResponseListener) {
        this.type = 0;
        this.owner = billingClient;
        this.argument = itemType;
        this.listener = purchaseHistoryResponseListener;
    }

    /**
     * Type 3: the handler goes in listener, the request name in argument and the JSON in owner,
     * which is the order the default branch reads them back.
     */
    public TaskCallable(JsonRequestHandler handler, String name, JSONObject json) {
        this.type = 3;
        this.listener = handler;
        this.argument = name;
        this.owner = json;
    }

    /**
     * Types 1 and 2 share this constructor: target must be a Uri for 1 and a List of Uri for 2,
     * because call casts listener to those types.
     */
    public TaskCallable(SignalsProvider signalsProvider, Object target, WrappedObject viewWrapper, int type) {
        this.type = type;
        this.argument = signalsProvider;
        this.listener = target;
        this.owner = viewWrapper;
    }

    @Override
    public final Object call() throws Exception {
        int type = this.type;
        // Stays empty unless case 2 finds a signal collector, and an empty value makes that branch
        // throw.
        String viewSignals = "";
        switch (type) {
            case 0: {
                BillingConnector billingClient = (BillingConnector) this.owner;
                String itemType = (String) this.argument;
                p_2.d("BillingClient", "Querying purchase history, item type: ".concat(String.valueOf(itemType)));
                ArrayList<PurchaseHistoryRecord> list = new ArrayList<>();
                boolean pendingPurchasesEnabled = billingClient.pendingPurchasesEnabled;
                String libraryVersion = billingClient.version;
                // The same extras bundle is sent with every page request.
                Bundle extraParams = new Bundle();
                extraParams.putString("playBillingLibraryVersion", libraryVersion);
                if (pendingPurchasesEnabled) {
                    extraParams.putBoolean("enablePendingPurchases", true);
                }
                // Null asks for the first page, and each later pass sends the token from the
                // previous response.
                String continuationToken = null;
                b0_2 result;
                // Requests page after page until no continuation token is returned.
                while (true) {
                    // If the flag is false, the query ends with FEATURE_NOT_SUPPORTED before any
                    // request is sent.
                    if (!billingClient.purchaseHistorySupported) {
                        p_2.e("BillingClient", "getPurchaseHistory is not supported on current device");
                        result = new b0_2(BillingResponseCodes.FEATURE_NOT_SUPPORTED, null, 9);
                        break;
                    }
                    Bundle response;
                    try {
                        h1_2 service = billingClient.service;
                        String packageName = billingClient.context.getPackageName();
                        response = ((z_2) service).h0(packageName, itemType, continuationToken, extraParams);
                    } catch (RemoteException e) {
                        p_2.f("BillingClient", "Got exception trying to get purchase history, try to reconnect", e);
                        b0_2 logger = billingClient.logger;
                        BillingResult disconnected = BillingResponseCodes.SERVICE_DISCONNECTED;
                        logger.m(FunctionOwner.failureEvent(59, 11, disconnected));
                        result = new b0_2(disconnected, null, 9);
                        break;
                    }
                    BillingResult error = BillingResponseCodes.ERROR;
                    // Declared inside the loop, so it resets for each page, and at most one
                    // empty-token event is logged per page.
                    boolean hasEmptyToken = false;
                    xl0 check;
                    // Checks the page before any list is read. A null bundle, a nonzero response
                    // code, a missing key or a null list each gives a failure with its own number,
                    // and only a bundle that passes every check gets OK.
                    if (response == null) {
                        p_2.e("BillingClient",
                                String.format("%s got null owned items list", "getPurchaseHistory()"));
                        check = new xl0(error, 54, 4);
                    } else {
                        int responseCode = p_2.a(response, "BillingClient");
                        String debugMessage = p_2.c(response, "BillingClient");
                        BillingResult builder = BillingResult.newBuilder();
                        builder.responseCode = responseCode;
                        builder.debugMessage = debugMessage;
                        BillingResult billingResult = builder.build();
                        // A nonzero code keeps the service's own code and debug message in the
                        // result, not the generic ERROR.
                        if (responseCode != 0) {
                            p_2.e("BillingClient",
                                    String.format("%s failed. Response code: %s", "getPurchaseHistory()",
                                    Integer.valueOf(responseCode)));
                            check = new xl0(billingResult, 23, 4);
                        } else if (response.containsKey("INAPP_PURCHASE_ITEM_LIST")
                                && response.containsKey("INAPP_PURCHASE_DATA_LIST")
                                && response.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                            ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                            ArrayList<String> purchases = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                            ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                            if (skus == null) {
                                p_2.e("BillingClient",
                                        String.format("Bundle returned from %s contains null SKUs list.",
                                        "getPurchaseHistory()"));
                                check = new xl0(error, 56, 4);
                            } else if (purchases == null) {
                                p_2.e("BillingClient",
                                        String.format("Bundle returned from %s contains null purchases list.",
                                        "getPurchaseHistory()"));
                                check = new xl0(error, 57, 4);
                            } else if (signatures == null) {
                                p_2.e("BillingClient",
                                        String.format("Bundle returned from %s contains null signatures list.",
                                        "getPurchaseHistory()"));
                                check = new xl0(error, 58, 4);
                            } else {
                                check = new xl0(BillingResponseCodes.OK, 1, 4);
                            }
                        } else {
                            p_2.e("BillingClient",
                                    String.format("Bundle returned from %s doesn't contain required fields.",
                                    "getPurchaseHistory()"));
                            check = new xl0(error, 55, 4);
                        }
                    }
                    BillingResult checkResult = (BillingResult) check.j;
                    // Compares by identity with the shared OK instance, which only the branch
                    // where all checks pass assigns.
                    if (checkResult != BillingResponseCodes.OK) {
                        billingClient.logger.m(FunctionOwner.failureEvent(check.i, 11, checkResult));
                        result = new b0_2(checkResult, null, 9);
                        break;
                    }
                    // The lists are read again after the checks. They are walked in parallel by
                    // index, bounded by the size of the purchases list, so entry i of each list
                    // belongs to the same purchase.
                    ArrayList<String> skus = response.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                    ArrayList<String> purchases = response.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                    ArrayList<String> signatures = response.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                    for (int index = 0; index < purchases.size(); index++) {
                        String purchaseData = purchases.get(index);
                        String signature = signatures.get(index);
                        p_2.d("BillingClient",
                                "Purchase record found for sku : ".concat(String.valueOf(skus.get(index))));
                        PurchaseHistoryRecord record;
                        try {
                            record = new PurchaseHistoryRecord(purchaseData, signature);
                        } catch (JSONException e) {
                            p_2.f("BillingClient", "Got an exception trying to decode the purchase!", e);
                            b0_2 logger = billingClient.logger;
                            BillingResult decodeError = BillingResponseCodes.ERROR;
                            logger.m(FunctionOwner.failureEvent(51, 11, decodeError));
                            result = new b0_2(decodeError, null, 9);
                            ((PurchaseHistoryListener) listener).onPurchaseHistoryResponse(
                                    (BillingResult) result.j, (List) result.i);
                            return null;
                        }
                        JSONObject json = record.c;
                        // The token is read from token, falling back to purchaseToken. A record
                        // with neither is still added and only logged.
                        if (TextUtils.isEmpty(json.optString("token", json.optString("purchaseToken")))) {
                            p_2.e("BillingClient", "BUG: empty/null token!");
                            hasEmptyToken = true;
                        }
                        list.add(record);
                    }
                    if (hasEmptyToken) {
                        billingClient.logger.m(FunctionOwner.failureEvent(26, 11, BillingResponseCodes.ERROR));
                    }
                    // Records build up in list across pages. A missing or empty continuation token
                    // marks the last page and ends the loop with OK and every record. For example,
                    // two pages of three records, where only the first carries a token, give six
                    // records.
                    continuationToken = response.getString("INAPP_CONTINUATION_TOKEN");
                    p_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
                    if (TextUtils.isEmpty(continuationToken)) {
                        result = new b0_2(BillingResponseCodes.OK, list, 9);
                        break;
                    }
                }
                ((PurchaseHistoryListener) listener).onPurchaseHistoryResponse((BillingResult) result.j, (List) result.i);
                return null;
            }
            case 1: {
                SignalsProvider provider = (SignalsProvider) this.argument;
                Uri uri = (Uri) listener;
                WrappedObject view = (WrappedObject) this.owner;
                try {
                    if (false) {
                        throw (j8) null;
                    }
                    // The click URI must end up with an ms query parameter. If the helper throws
                    // j8, only a warning is logged and the original URI is checked, so the branch
                    // then throws unless that URI already had ms.
                    uri = provider.signalHelper.a(uri, provider.context, (View) ObjectWrapper.unwrap(view), null);
                } catch (j8 e) {
                    AdsLogger.warn("", e);
                }
                if (uri.getQueryParameter("ms") == null) {
                    throw new Exception("Failed to append spam signals to click url.");
                }
                return uri;
            }
            case 2: {
                SignalsProvider provider = (SignalsProvider) this.argument;
                List uris = (List) listener;
                WrappedObject view = (WrappedObject) this.owner;
                // Without a collector no signals are gathered, and the empty string makes the
                // branch throw.
                f8 collector = provider.signalHelper.b;
                if (collector != null) {
                    viewSignals = collector.g(provider.context, (View) ObjectWrapper.unwrap(view), null);
                }
                if (TextUtils.isEmpty(viewSignals)) {
                    throw new Exception("Failed to get view signals.");
                }
                ArrayList<Uri> list = new ArrayList<>();
                // Every input URI is kept in order, and only those that pass the check against the
                // allowed hosts and paths get the ms parameter. So the result is empty only when
                // the input list is empty.
                for (Uri uri : (List<Uri>) uris) {
                    if (!SignalsProvider.isGoogleUrl(uri, provider.allowedHosts, provider.allowedPaths)) {
                        AdsLogger.info("Not a Google URL: ".concat(String.valueOf(uri)));
                    } else {
                        uri = SignalsProvider.addQueryParameter(uri, "ms", viewSignals);
                    }
                    list.add(uri);
                }
                if (list.isEmpty()) {
                    throw new Exception("Empty impression URLs result.");
                }
                return list;
            }
            default:
                // Any type other than 0, 1 or 2 ends up here, and the handler's return value
                // becomes the task result.
                return ((JsonRequestHandler) listener).handle((String) this.argument, (JSONObject) this.owner);
        }
    }
}
