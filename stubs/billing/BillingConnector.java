// Stand-in for Play Billing BillingClientImpl (library), called members only.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.b0_2;

import com.google.android.gms.internal.play_billing.h1_2;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class BillingConnector {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int state;
    public h1_2 service;
    public BillingServiceConnection serviceConnection;
    public final b0_2 logger = new b0_2(null, null, 0);
    /** j = the PURCHASES_UPDATED receiver, i = the context it is registered on. */
    public final b0_2 receiverManager;
    public final Context context;
    public final String version = "7.1.1";
    public final Handler uiHandler = new Handler(Looper.getMainLooper());
    public ExecutorService executorService;
    public boolean pendingPurchasesEnabled;
    public boolean purchaseHistorySupported;

    public BillingConnector(Context context, PurchaseUpdateListener listener) {
        this.context = context.getApplicationContext();
        PurchasesUpdatedReceiver receiver = new PurchasesUpdatedReceiver(listener);
        receiverManager = new b0_2(receiver, this.context, 1);
        receiver.manager = receiverManager;
    }

    /** Runs the task on the billing thread; onTimeout runs if it has not ended after 30 s. Null when it cannot start. */
    public Future executeAsync(Callable task, Runnable onTimeout, Handler handler) {
        try {
            if (executorService == null) executorService = Executors.newSingleThreadExecutor();
            Future future = executorService.submit(task);
            handler.postDelayed(() -> {
                if (!future.isDone()) {
                    future.cancel(true);
                    onTimeout.run();
                }
            }, 30000L);
            return future;
        } catch (Exception e) {
            return null;
        }
    }
}
