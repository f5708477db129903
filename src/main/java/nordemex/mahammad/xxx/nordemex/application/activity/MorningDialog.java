/*
 * Shows a two-button screen. The go button gets an IndexedClickListener with index 1 and an intent
 * for PrayerActivity carrying prayer_extras "morning"; the exit button only finishes.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.listener.IndexedClickListener;

import nordemex.mahammad.xxx.nordemex.R;

public class MorningDialog extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_morning_dialog);
        Button backButton =
                findViewById(R.id.morning_dialog_go_btn);
        Button exitButton =
                findViewById(R.id.morning_dialog_exit_btn);
        Intent intent = new Intent(this, PrayerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // With CLEAR_TOP, an existing PrayerActivity in the task is brought forward and the
        // activities above it are cleared, instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("prayer_extras", "morning");
        backButton.setOnClickListener(
                new IndexedClickListener(this, 1, intent));
        exitButton.setOnClickListener(v -> {
            finish();
        });
    }
}
