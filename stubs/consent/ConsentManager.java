// Stand-in for UMP's component registry behind UserMessagingPlatform.getConsentInformation (library), called members only.
package consent;

import android.content.Context;

import inject.Provider;

public final class ConsentManager {
    private static ConsentManager instance;
    private final Context context;
    public final Provider informationProvider;

    private ConsentManager(Context context) {
        this.context = context;
        ServiceHolder information = new ServiceHolder(context);
        informationProvider = () -> information;
    }

    /** One per application. */
    public static synchronized ConsentManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) instance = new ConsentManager(app);
        return instance;
    }
}
