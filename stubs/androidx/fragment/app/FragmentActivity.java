// Stand-in for androidx FragmentActivity (library), called members only.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;

public class FragmentActivity extends Activity implements LifecycleOwner {
    final FragmentManager fragmentManager = new FragmentManager(this);
    final Lifecycle lifecycle = new Lifecycle(this);
    final ArrayList<ActivityResultLauncher<Intent>> launchers = new ArrayList<>();

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The launcher starts its intent with startActivityForResult. */
    public final ActivityResultLauncher<Intent> registerForActivityResult(
            ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        ActivityResultLauncher<Intent> launcher = new ActivityResultLauncher<>(this, contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public final void launch(ActivityResultLauncher<Intent> launcher, Intent intent) {
        if (!launchers.contains(launcher)) launchers.add(launcher);
        // Request codes here are 0x7000 plus the launcher's index, so the third launcher uses
        // 0x7002; androidx hands out codes from its ActivityResultRegistry instead.
        startActivityForResult(intent, 0x7000 + launchers.indexOf(launcher));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int i = requestCode - 0x7000;
        if (i >= 0 && i < launchers.size()) launchers.get(i).deliver(resultCode, data);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycle.moveTo(true);
        ProcessLifecycleOwner.get().activityStarted(getApplication(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.resume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragmentManager.resume(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        lifecycle.moveTo(false);
        ProcessLifecycleOwner.get().activityStarted(getApplication(), false);
    }
}
