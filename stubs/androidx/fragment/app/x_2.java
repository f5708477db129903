// Stand-in for androidx FragmentActivity (library, obfuscated name), called members only.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.d_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.s_2;

import java.util.ArrayList;

public class x_2 extends Activity implements LifecycleOwner {
    public final p0_2 N = new p0_2(this);
    public final s_2 k = new s_2(this);
    final ArrayList<d_2> launchers = new ArrayList<>();

    /** registerForActivityResult: the launcher starts its intent with startActivityForResult. */
    public final d_2 D(ActivityResultCallback callback, ActivityResultContracts.StartActivityForResult contract) {
        d_2 launcher = new d_2(this, contract, callback);
        launchers.add(launcher);
        return launcher;
    }

    public final void launch(d_2 launcher, Intent intent) {
        if (!launchers.contains(launcher)) launchers.add(launcher);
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
        k.moveTo(true);
        b0_2.p.activityStarted(getApplication(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        N.resume(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        N.resume(false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        k.moveTo(false);
        b0_2.p.activityStarted(getApplication(), false);
    }
}
