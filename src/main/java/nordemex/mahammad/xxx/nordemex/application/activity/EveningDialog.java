/*
 * Shows a two-button activity. The go button opens PrayerActivity with the extra prayer_extras set
 * to "evening", through an IndexedClickListener. The exit button gets a ClickHandler built with 5
 * and this activity.
 */
package nordemex.mahammad.xxx.nordemex.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import app.clicks.ClickHandler;

import androidx.appcompat.app.AppCompatActivity;

import app.activity.listener.IndexedClickListener;

import nordemex.mahammad.xxx.nordemex.R;

public class EveningDialog extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evening_dialog);

        Button goButton = findViewById(R.id.evening_dialog_go_btn);
        Button exitButton = findViewById(R.id.evening_dialog_exit_btn);

        Intent prayerActivity = new Intent(this, PrayerActivity.class);
        // NEW_TASK allows starting from any context. With CLEAR_TOP, if PrayerActivity is already
        // in the task, the activities above it are closed instead of a new copy being stacked on
        // top.
        prayerActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        prayerActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        prayerActivity.putExtra("prayer_extras", "evening");

        goButton.setOnClickListener(new IndexedClickListener(this, DEFAULT_VALUE, prayerActivity));

        exitButton.setOnClickListener(new ClickHandler(5, this));

    }

}
