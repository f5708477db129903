// Stand-in for the launcher androidx's ActivityResultRegistry hands out (library, obfuscated name).
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.x_2;

public class d_2 extends ActivityResultLauncher<Intent> {
    final Object owner;
    final ActivityResultContracts.StartActivityForResult contract;
    final ActivityResultCallback callback;

    /** owner is the activity (x_2) or a Fragment, whose activity is looked up at launch time. */
    public d_2(Object owner, ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        this.owner = owner;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    public void launch(Intent intent) {
        x_2 activity = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (x_2) owner;
        if (activity == null) throw new IllegalStateException("Launcher of a fragment that is not attached");
        activity.launch(this, intent);
    }

    @SuppressWarnings("unchecked")
    public final void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
