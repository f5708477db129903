/*
 * Shows a screen with two tabbed pages. onCreate binds the toolbar, tabs and pager, then starts a
 * LoaderThread with this activity as its callback. loadInBackground puts the two page fragments
 * into the shared fragments list and posts this activity to the UI thread. run then wraps that
 * list in a ScreenPagerAdapter, attaches it to the pager and registers the page and tab listeners,
 * so run relies on the list already being filled. A granted result for either of two permission
 * request codes sends a broadcast with the audio action.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import tab.TabSelectedListener;

import com.google.android.material.tabs.TabLayout;

import click.ClickListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.OtherReminderFragment;
import app.ui.OtherSoundFragment;

import data.LoaderThread;

import java.util.ArrayList;

import app.prayer.ui.ScreenPagerAdapter;

import callback.LoadCallback;

import nordemex.mahammad.xxx.nordemex.R;

public class OtherReminderActivity extends AppCompatActivity implements LoadCallback, Runnable{

    public static final int INITIAL_TAB = 0;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public Button back;
    public TextView title;
    /**
     * Raw list of page fragments. loadInBackground fills it, and run reads it when it builds the
     * pager adapter.
     */
    public ArrayList fragments;

    @Override
    public final void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_reminder);

        title = findViewById(R.id.tool_bar_simple_title);
        back = findViewById(R.id.tool_bar_simple_back);
        tabLayout = findViewById(R.id.other_reminder_tab_layout);
        viewPager = findViewById(R.id.other_reminder_view_pager);
        // The list has to exist before the loader starts, because loadInBackground adds to it.
        fragments = new ArrayList<>();

        title.setText(getResources().getString(R.string.other_reminder));
        back.setOnClickListener(new ClickListener(8, this));

        // Started only after every view is bound, since the UI-thread step that follows uses
        // viewPager and tabLayout.
        LoaderThread runnable = new LoaderThread(this);
        runnable.start();
    }

    @Override
    public final void loadInBackground() {

        OtherReminderFragment otherReminderFragment = new OtherReminderFragment();
        OtherSoundFragment otherSoundFragment = new OtherSoundFragment();

        // Insertion order sets the page order: index 0 is the reminder fragment and index 1 is the
        // sound fragment.
        fragments.add(otherReminderFragment);
        fragments.add(otherSoundFragment);

        // Pager setup touches views, so it is handed to the UI thread, with this activity acting
        // as the Runnable.
        runOnUiThread(OtherReminderActivity.this);
    }

    @Override
    public final void run(){

        // fragment manager of this activity's fragment host
        ScreenPagerAdapter pagerAdapter = new ScreenPagerAdapter(getSupportFragmentManager()
                , OtherReminderActivity.this.getLifecycle(), fragments);
        viewPager.setAdapter(pagerAdapter);

        // registers the page change callback on the pager
        viewPager.registerOnPageChangeCallback(new PageSelectedCallback(2, OtherReminderActivity.this));

        // adds the tab selected listener only once
        TabSelectedListener tabSelectedListener = new TabSelectedListener(this);
        ArrayList tabListeners = tabLayout.S;
        if (!tabListeners.contains(tabSelectedListener)) {
            tabListeners.add(tabSelectedListener);
        }
    }

    /**
     * Broadcasts an intent that carries only the action string, with no extras and no explicit
     * target, so any receiver registered for that action gets it.
     */
    public final void sendAudioAction(){

        Intent intent = new Intent();
        intent.setAction("nordemex.mahammad.xxx.nordemex.application.fragment.AUDIO_ACTION");
        sendBroadcast(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 65 and 66 lead to the same broadcast. A denied result or an empty result
        // array does nothing.
        if (requestCode == 65) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendAudioAction();
            }
        }else if(requestCode == 66){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                sendAudioAction();
            }
        }
    }
}
