/*
 * Checks the Play billing service for a recorded purchase of one product id and stores the result
 * as the "ad_removed_key" preference, which SoundActivity reads to skip loading its banner ad,
 * while a two-second timer runs the splash screen. Each onResume builds a new BillingConnector and
 * binds it to the Play Store billing service, moving its state from 1 (connecting) to 0 on
 * failure. Each onPause or onDestroy closes it to state 3 through endConnection. queryPurchases
 * reads the in-app history only when the connector is in state 2 with both service fields set.
 * onPurchaseHistoryResponse and handlePurchases only ever set the flag to true and never clear it.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.j_2;

import androidx.appcompat.app.AppCompatActivity;

import billing.BillingConnector;
import billing.BillingResponseCodes;
import billing.BillingResult;
import billing.BillingServiceConnection;
import billing.BillingStateListener;
import billing.PurchaseHistoryListener;
import billing.PurchaseUpdateListener;
import billing.PurchasesUpdatedReceiver;
import billing.tasks.TaskCallable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.google.android.gms.internal.play_billing.p_2;
import com.google.android.gms.internal.play_billing.x1_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import app.activity.listener.SplashCountDownTimer;

import logging.FunctionOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import app.connection.PreferenceStore;

import receiver.ReceiverCompat;

import nordemex.mahammad.xxx.nordemex.R;

/**
 * This is the activity class that will be shown on the splash screen.
 * On it, it checks if the ad remover has been purchased or not and shows
 * the start activity after a {@link SplashCountDownTimer} of two seconds is finished.
 */
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends AppCompatActivity implements BillingStateListener, PurchaseUpdateListener, PurchaseHistoryListener
{
    public static final int DEFAULT_INDEX = 0;

    /**
     * A {@link PreferenceStore} that is used to save to
     * the shared preferences whether the ad remover has been purchased.
     */
    public PreferenceStore preferences;

    /**
     * A {@link BillingConnector} that is used to search the purchases for remove ad.
     */
    public BillingConnector billingClient;

    /**
     * This function will be called when the activity will be created.
     *
     * @param savedInstanceState Bundle from android at launching
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.activity_splash);

        this.preferences = new PreferenceStore(this);

        // Creates the timer for the duration that the splash screen page will be showing.

        SplashCountDownTimer timer = new SplashCountDownTimer(this, 2000L);
        // The timer is started once per activity creation and runs alongside the billing setup
        // done in onResume, so the preference may or may not be written before the timer ends.
        timer.start();
    }

    /**
     * Saves the ad remover as purchased if it is the first product of a record
     * of the purchase history.
     *
     * @param billingResult The result of the purchase history query.
     * @param list A {@link List} containing the records of the purchase history.
     */
    @Override
    public final void onPurchaseHistoryResponse(BillingResult billingResult, List list)
    {
        // Code 0 is the only accepted result; a null list is treated as no history, even when the
        // code is 0.
        int buyResponseCode = billingResult.responseCode;

        boolean isBillingOK = (buyResponseCode == 0) && (list != null);
        if (isBillingOK)
        {
            for (Object o : list)
            {
                PurchaseHistoryRecord elem = (PurchaseHistoryRecord) o;

                // Multi-product records list their ids under "productIds" and single-product ones
                // under "productId". Both are collected into one list, so the comparison below
                // reads a single place.
                ArrayList products = new ArrayList();
                JSONObject jSONObject = elem.c;
                // Process multi-product purchase
                if (jSONObject.has("productIds"))
                {
                    JSONArray productIdsJson = jSONObject.optJSONArray("productIds");
                    if (productIdsJson != null)
                    {
                        for (int i = 0; i < productIdsJson.length(); i++)
                        {
                            products.add(productIdsJson.optString(i));
                        }
                    }
                }
                else if (jSONObject.has("productId"))
                {
                    // Process single-product purchase
                    products.add(jSONObject.optString("productId"));
                }

                // Only the first id of each record is compared; for example, productIds ["x","y"]
                // gives products [x, y], and only x is checked. Every record is visited, so a
                // match in any record sets the flag.
                String productId = (String) products.get(0);

                boolean isPurchased = productId.equals("keynsdf232.644312gj.64dwfg");
                if (isPurchased)
                {
                    // A match writes true; a record that does not match leaves any earlier true
                    // value in place.
                    this.preferences.putBoolean("ad_removed_key", true);
                }
            }
        }
    }

    /**
     * Saves the ad remover as purchased if it is the first product of the first purchase
     * and the result is OK or the item is already owned.
     *
     * @param results The result of the purchase.
     * @param list A {@link List} containing the purchases.
     */
    public final void handlePurchases(BillingResult results, List list)
    {
        // Both accepted response codes run the same check on the first product of the first
        // purchase in the list; any other code leaves the preference untouched.
        boolean notNull = (list != null);

        if (notNull)
        {
            int responseCode = results.responseCode;

            if (responseCode == 0)
            {
                Purchase purchase = (Purchase) list.get(0);

                List skus = purchase.a();

                String sku = (String) skus.get(0);

                boolean isRemoved = sku.equals("keynsdf232.644312gj.64dwfg");
                if (isRemoved)
                {
                    this.preferences.putBoolean("ad_removed_key", true);
                }
            }
            else if (responseCode == 7)
            {
                Purchase purchase = (Purchase) list.get(0);

                List skus = purchase.a();

                String sku = (String) skus.get(0);

                boolean isRemoved = sku.equals("keynsdf232.644312gj.64dwfg");
                if (isRemoved)
                {
                    this.preferences.putBoolean("ad_removed_key", true);
                }
            }
        }
    }

    /**
     * Called when the billing service is disconnected.
     * Does nothing.
     */
    @Override
    public final void onBillingServiceDisconnected()
    {
    }

    /**
     * Creates the billing client and starts its connection to the billing service.
     */
    @Override
    public final void onResume()
    {
        // A new connector is built on every resume because endConnection, run from onPause, leaves
        // the previous one in state 3, which the branch at 835 rejects as closed and not reusable.
        super.onResume();

        BillingConnector connector = new BillingConnector(this, this);
        this.billingClient = connector;

        // This object is handed to the BillingServiceConnection created at 777 and is not used
        // otherwise here.
        androidx.appcompat.widget.m_2 events = new androidx.appcompat.widget.m_2(this);

        // This stays 1 only if the resolved service has a null serviceInfo. In that case none of
        // 811, 816 or 822 runs, and 1 is the code logged at 831.
        int responseCode = 1;

        // State 2 with both the service and its connection present means the earlier binding is
        // still live, so only a success event is logged and nothing is rebound.
        boolean isReady = connector.state == 2 && connector.service != null && connector.serviceConnection != null;
        if (isReady)
        {
            p_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");

            connector.logger.n(FunctionOwner.successEvent(6));

            BillingResult responseCodeOK = BillingResponseCodes.CONNECTED;
        }
        else
        {
            b0_2 logger;
            x1_2 errorEvent;

            if (connector.state == 1)
            {
                p_2.e("BillingClient", "Client is already in the process of connecting to billing service.");

                logger = connector.logger;

                errorEvent = FunctionOwner.failureEvent(37, 6, BillingResponseCodes.ALREADY_CONNECTING);
            }
            else if (connector.state != 3)
            {
                // Setting state 1 before any binding work makes a second call arriving meanwhile
                // take the already-connecting branch at 740.
                connector.state = 1;

                b0_2 manager = connector.receiverManager;

                IntentFilter actionFilter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                actionFilter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING");

                PurchasesUpdatedReceiver receiver = (PurchasesUpdatedReceiver) manager.j;
                Context context = (Context) manager.i;

                // The registered flag keeps repeated setups from registering the same receiver
                // twice for the two Play Store purchase broadcasts.
                boolean notRegistered = !receiver.registered;
                if (notRegistered)
                {
                    b0_2 receiverManager = receiver.manager;
                    // On API 33 and above registration goes through the ReceiverCompat helper;
                    // older versions use the plain Context call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    {
                        ReceiverCompat.registerReceiver(context, (PurchasesUpdatedReceiver) receiverManager.j, actionFilter);
                    }
                    else
                    {
                        context.registerReceiver((PurchasesUpdatedReceiver) receiverManager.j, actionFilter);
                    }
                    receiver.registered = true;
                }

                p_2.d("BillingClient", "Starting in-app billing setup.");

                connector.serviceConnection = new BillingServiceConnection(connector, events);

                Intent evenIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                evenIntent.setPackage("com.android.vending");

                // Only services from the com.android.vending package that answer the bind action
                // are queried, and only the first match is used.
                List<ResolveInfo> intentServices = connector.context.getPackageManager().queryIntentServices(evenIntent, 0);

                if (intentServices != null && !intentServices.isEmpty())
                {
                    ResolveInfo resolveInfo = intentServices.get(0);

                    ServiceInfo serviceInfo = resolveInfo.serviceInfo;

                    boolean notEmpty = serviceInfo != null;
                    if (notEmpty)
                    {
                        String packageName = serviceInfo.packageName;
                        String className = serviceInfo.name;

                        // The resolved package is checked again, and a class name is required,
                        // before an explicit component intent is built from them.
                        boolean isOK = "com.android.vending".equals(packageName) && className != null;
                        if (isOK)
                        {
                            ComponentName component = new ComponentName(packageName, className);
                            Intent serviceIntent = new Intent(evenIntent);
                            serviceIntent.setComponent(component);
                            serviceIntent.putExtra("playBillingLibraryVersion", connector.version);

                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the method returns at
                            // once and leaves state at 1, skipping the failure path below.
                            if (connector.context.bindService(serviceIntent, connector.serviceConnection, 1))
                            {
                                p_2.d("BillingClient", "Service was bonded successfully.");
                                return;
                            }

                            p_2.e("BillingClient", "Connection to Billing service is blocked.");
                            responseCode = 39;
                        }
                        else
                        {
                            p_2.e("BillingClient", "The device doesn't have valid Play Store.");
                            responseCode = 40;
                        }
                    }
                }
                else
                {
                    responseCode = 41;
                }

                // Every failed setup resets state to 0, so a later attempt starts a fresh
                // connection rather than being treated as already connecting.
                connector.state = 0;

                p_2.d("BillingClient", "Billing service unavailable on device.");

                logger = connector.logger;

                errorEvent = FunctionOwner.failureEvent(responseCode, 6, BillingResponseCodes.BILLING_UNAVAILABLE);
            }
            else
            {
                p_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");

                logger = connector.logger;

                errorEvent = FunctionOwner.failureEvent(38, 6, BillingResponseCodes.CLIENT_CLOSED);
            }

            // Each of the three non-ready branches reaches this single logging call with its own
            // logger and event.
            logger.m(errorEvent);
        }
    }

    /**
     * Queries the in-app purchases if the billing client is ready;
     * otherwise logs a failure event.
     */
    @Override
    public final void queryPurchases()
    {
        BillingConnector billingClient1 = this.billingClient;
        String type = "inapp";
        PurchaseHistoryListener runnable = this;

        // Code 2 is what gets logged when the client is not ready; the async failure path replaces
        // it with 25.
        int responseCode = 2;

        b0_2 lifecycle;
        BillingResult errorResult;

        boolean isClientReady = false;

        // Ready means state 2 with both service and serviceConnection non-null, the same test
        // onResume uses at 726.
        if (billingClient1.state == 2)
        {
            if (billingClient1.service != null)
            {
                if (billingClient1.serviceConnection != null)
                {
                    isClientReady = true;
                }
            }
        }

        if (!isClientReady)
        {
            lifecycle = billingClient1.logger;
            errorResult = BillingResponseCodes.CLIENT_CLOSED;
        }
        else
        {
            TaskCallable task = new TaskCallable(billingClient1, type, runnable);

            j_2 callback = new j_2(billingClient1, runnable, 11);

            // When the calling thread has a Looper, the result is delivered on that thread;
            // otherwise it goes to the connector's uiHandler.
            Handler handler = Looper.myLooper() == null ? billingClient1.uiHandler : new Handler(Looper.myLooper());

            // A non-null return means the query task was submitted and its result will come back
            // through the callback, so nothing is logged here.
            if (billingClient1.executeAsync(task, callback, handler) != null)
            {
                return;
            }

            // If submission fails while the connector is in state 0 or 3, the failure is reported
            // as client closed; in any other state it is reported as a failed query.
            errorResult =
                billingClient1.state != 0 && billingClient1.state != 3
                    ? BillingResponseCodes.QUERY_FAILED
                    : BillingResponseCodes.CLIENT_CLOSED;

            lifecycle = billingClient1.logger;

            responseCode = 25;
        }

        lifecycle.m(FunctionOwner.failureEvent(responseCode, 11, errorResult));
    }

    /**
     * This method is used for ending the billing connection.
     */
    public final void endConnection()
    {
        BillingConnector connector = this.billingClient;
        if (connector != null)
        {
            connector.logger.n(FunctionOwner.successEvent(12));
            try
            {
                // Runs before the service is unbound, so receiver handling stops whether or not a
                // binding exists.
                connector.receiverManager.p();
                if (connector.serviceConnection != null)
                {
                    BillingServiceConnection connection = connector.serviceConnection;
                    // The listener is cleared and the disconnected flag set together under the
                    // connection's lock, so any code that synchronizes on the same lock sees both
                    // changes at once.
                    synchronized (connection.lock)
                    {
                        connection.listener = null;
                        connection.disconnected = true;
                    }
                }
                // Unbinding is done only when both the connection and the bound service exist,
                // which is the case only after a successful bind.
                if (connector.serviceConnection != null && connector.service != null)
                {
                    p_2.d("BillingClient", "Unbinding from service.");
                    connector.context.unbindService(connector.serviceConnection);
                    connector.serviceConnection = null;
                }
                connector.service = null;
                ExecutorService executor = connector.executorService;
                if (executor != null)
                {
                    // shutdownNow interrupts any running query tasks, and the executor is then
                    // dropped.
                    executor.shutdownNow();
                    connector.executorService = null;
                }
            }
            catch (Exception e)
            {
                p_2.f("BillingClient", "There was an exception while ending connection!", e);
            }
            finally
            {
                // The finally block marks the connector closed even if a step above threw. That is
                // why onResume always builds a fresh connector rather than reusing this one.
                connector.state = 3;
            }
        }
    }

    /**
     * Ends the billing connection when the activity is destroyed.
     */
    @Override
    public final void onDestroy()
    {
        super.onDestroy();

        this.endConnection();
    }

    /**
     * This method is used for stopping the billing connection of the activity.
     */
    @Override
    public final void onPause()
    {
        super.onPause();

        // Closing here pairs with the new connector built in each onResume, so a billing
        // connection lives only while the activity is in the foreground.
        this.endConnection();
    }
}
