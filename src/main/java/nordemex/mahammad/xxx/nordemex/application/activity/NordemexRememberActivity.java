/*
 * Builds a small menu screen with a titled toolbar and two rows: one for time settings and one for
 * sounds, each showing a label and an icon. Clicks go to NordemexRememberClickListener with a code
 * for each view. openNextScreen starts ReminderActivity or SoundActivity depending on the view id
 * it receives.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.activity.listener.NordemexRememberClickListener;
import androidx.appcompat.app.AppCompatActivity;

import androidx.core.content.res.ResourcesCompat;
import app.prayer.ThreadLocalHolder;

import nordemex.mahammad.xxx.nordemex.R;

public class NordemexRememberActivity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public Button backButton;
    public TextView titleView;
    public View nextTimeView;
    public View nextSoundView;
    public TextView timeTitle;
    public TextView soundTitle;
    public Button timeIcon;
    public Button soundIcon;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nordemex_remember);
        this.titleView = (TextView) findViewById(R.id.tool_bar_simple_title);
        this.backButton = (Button) findViewById(R.id.tool_bar_simple_back);
        this.nextTimeView = findViewById(R.id.next_to_time_btn);
        this.nextSoundView = findViewById(R.id.next_to_sound_btn);
        // Both rows reuse the same child ids, so the title and icon are looked up inside each row.
        // A lookup on the whole activity would only return the first match.
        this.timeTitle = (TextView) this.nextTimeView.findViewById(R.id.root_main_title);
        this.timeIcon = (Button) this.nextTimeView.findViewById(R.id.root_main_icon);
        this.soundTitle = (TextView) this.nextSoundView.findViewById(R.id.root_main_title);
        this.soundIcon = (Button) this.nextSoundView.findViewById(R.id.root_main_icon);
        this.titleView.setText(getResources().getString(R.string.dhikrs));
        this.backButton.setOnClickListener(new NordemexRememberClickListener(this, 1));
        this.nextTimeView.setOnClickListener(new NordemexRememberClickListener(this, 2));
        this.nextSoundView.setOnClickListener(new NordemexRememberClickListener(this, 0));
        this.timeTitle.setText(getResources().getString(R.string.time_settings));
        Resources resources = getResources();
        ThreadLocal cache = ThreadLocalHolder.local;
        // A null theme means theme attributes inside the drawable are not resolved.
        this.timeIcon.setBackground(ResourcesCompat.getDrawable(resources, R.drawable.icon_alarm, (Resources.Theme) null));
        this.soundTitle.setText(getResources().getString(R.string.sounds_title));
        this.soundIcon.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.icon_audio, (Resources.Theme) null));
    }

    public final void openNextScreen(int itemId) {
        // Only the time row's id picks ReminderActivity; any other id, including the sound row's,
        // opens SoundActivity. The new-task flag is added to either intent.
        startActivity((itemId == R.id.next_to_time_btn ? new Intent(this, ReminderActivity.class) : new Intent(this, SoundActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
