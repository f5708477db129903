// Stand-in for Play Billing's billing-service ServiceConnection (library), called members only.
package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.appcompat.widget.m_2;

import com.google.android.gms.internal.play_billing.z_2;

public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    /** Wraps the BillingStateListener (field a); cleared when the connection ends. */
    public m_2 listener;
    public boolean disconnected;
    private final BillingConnector connector;

    public BillingServiceConnection(BillingConnector connector, m_2 listener) {
        this.connector = connector;
        this.listener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        m_2 events;
        synchronized (lock) {
            if (disconnected) return;
            // The binder is ignored and a local z_2 is used, unlike Play Billing, which wraps the
            // binder and checks feature support before reporting setup finished.
            connector.service = new z_2();
            connector.purchaseHistorySupported = true;
            connector.state = 2;
            events = listener;
        }
        if (events != null) ((BillingStateListener) events.a).queryPurchases();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        m_2 events;
        synchronized (lock) {
            connector.service = null;
            connector.state = 0;
            events = listener;
        }
        if (events != null) ((BillingStateListener) events.a).onBillingServiceDisconnected();
    }
}
