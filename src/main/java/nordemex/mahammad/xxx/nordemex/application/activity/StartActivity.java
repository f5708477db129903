package nordemex.mahammad.xxx.nordemex.application.activity;

import app.prayer.ui.ScreenPagerAdapter;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewpager2.widget.ViewPager2;

import app.receiver.DispatchReceiver;
import androidx.appcompat.app.AppCompatActivity;

import callback.LoadingListener;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;

import data.LoaderThread;

import java.util.ArrayList;

import app.activity.listener.StartConsentListener;

import app.ui.FinishFragment;
import app.ui.PermissionFragment;
import app.ui.PrivacyFragment;
import app.ui.ProtectedFragment;

import app.connection.PreferenceStore;

import nordemex.mahammad.xxx.nordemex.R;

/**
 * It is the activity class which will control the start activity of the application.
 */
public class StartActivity extends AppCompatActivity implements LoadingListener, Runnable
{
    public static final int pageCount = 0;

    /**
     * The {@link ViewPager2} element which shows the pages of the start activity.
     */
    public ViewPager2 pager;

    /**
     * The {@link ScreenPagerAdapter} adapter which manages the pages.
     * This adapter will also be used on {@link ViewPager2} as adapter to manage the pages
     * on it.
     */
    public ScreenPagerAdapter pagerAdapter;

    /**
     * A {@link PreferenceStore} object that read and write the data which is related to the
     * shared preferences of the application.
     */
    public PreferenceStore preferences;

    /**
     * An {@link ArrayList} that holds all the pages of the start activity.
     */
    public ArrayList pages;

    public final ActivityResultLauncher resultLauncher;
    public final DispatchReceiver actionReceiver;

    public ConsentForm consentStatus;
    public boolean receiverRegistered = false;
    public ConsentInformation consentInfo;
    public int currentPage = 0;
    public boolean initialized = false;

    /**
     * This function will be called when the activity have been created.
     *
     * @param savedInstanceState The savedInstanceState of it.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Sets the content for the activity, that gets the resource and will be inflated.
        this.setContentView(R.layout.activity_start);

        this.preferences = new PreferenceStore(this);

        this.pager = (ViewPager2) this.findViewById(R.id.start_view_pager);
        this.pages = new ArrayList();

        // Creates the loading thread.
        LoaderThread loader = new LoaderThread(this);
        loader.start();
    }

    /**
     * This is called when application will go to the background of the phone.
     */
    @Override
    public final void onPause()
    {
        super.onPause();
        // Unregister receiver if registered
        try
        {
            if ((this.actionReceiver != null) && this.receiverRegistered)
            {
                this.unregisterReceiver(this.actionReceiver);
                this.receiverRegistered = false;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Registers the receiver of the actions of the start activity.
     */
    @Override
    public final void onResume()
    {
        super.onResume();

        // Register receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
        filter.addAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_PAGE_UPDATE");
        filter.addAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_REQUEST");
        filter.addAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_RUN");

        this.registerReceiver(this.actionReceiver, filter);
        this.receiverRegistered = true;
    }

    public StartActivity()
    {
        super();

        StartActivityForResult action = new StartActivityForResult();
        this.resultLauncher = this.registerForActivityResult(action, new callback.EmptyCallback(20));
        this.actionReceiver = new DispatchReceiver(9, this);
    }

    /**
     * Adds the pages of the start activity of the application one by one in the specific
     * order.
     */
    public final void addPages()
    {
        PrivacyFragment mainPage = new PrivacyFragment();
        this.pages.add(mainPage);

        // The other pages are shown only after the privacy policy has been accepted.
        boolean agreementAccepted = this.preferences.getBoolean("privacy_policy_key", false);

        if (agreementAccepted)
        {
            PermissionFragment permissions = new PermissionFragment();
            this.pages.add(permissions);

            ProtectedFragment confidential = new ProtectedFragment();
            this.pages.add(confidential);

            FinishFragment finish = new FinishFragment();
            this.pages.add(finish);
        }
    }

    /**
     * When the loading process be finished, sets the pager of the screen on the UI thread
     * and requests the update of the consent information.
     */
    @Override
    public final void run()
    {
        this.pagerAdapter = new ScreenPagerAdapter(this.getSupportFragmentManager(), this.getLifecycle(), this.pages);
        this.pager.registerOnPageChangeCallback(new PageSelectedCallback(3, this));
        this.pager.setAdapter(this.pagerAdapter);

        ConsentRequestParameters.Builder params = new ConsentRequestParameters.Builder();
        ConsentRequestParameters consentRequestParameters = params.build();

        ConsentInformation consentInformation = UserMessagingPlatform.getConsentInformation(this);

        this.consentInfo = consentInformation;

        StartConsentListener onConsentInfoUpdateSuccess = new StartConsentListener(this);
        callback.EmptyCallback onConsentInfoUpdateFailure = new callback.EmptyCallback(19);

        consentInformation.requestConsentInfoUpdate(this, consentRequestParameters, onConsentInfoUpdateSuccess, onConsentInfoUpdateFailure);
    }

    /**
     * The loader used for loading privacy policy status and then adding pages of the activity.
     */
    @Override
    public final void onLoad()
    {
        // Adds the pages to the list which the adapter will manage.
        this.addPages();

        // It will run the runnable in the UI thread in order to initialize the view pager.
        this.runOnUiThread(this);
    }
}
