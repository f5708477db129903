// Stand-in for androidx ActivityResultLauncher (library; the launcher ActivityResultRegistry hands out), called members only.
package androidx.activity.result;

import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class ActivityResultLauncher<I> {
    final Object owner;
    final ActivityResultContracts.StartActivityForResult contract;
    final ActivityResultCallback callback;

    /** owner is the activity (FragmentActivity) or a Fragment, whose activity is looked up at launch time. */
    public ActivityResultLauncher(Object owner, ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        this.owner = owner;
        this.contract = contract;
        this.callback = callback;
    }

    @SuppressWarnings("unchecked")
    public void launch(I input) {
        FragmentActivity activity = owner instanceof Fragment ? ((Fragment) owner).getActivity() : (FragmentActivity) owner;
        if (activity == null) throw new IllegalStateException("Launcher of a fragment that is not attached");
        activity.launch((ActivityResultLauncher<Intent>) this, (Intent) input);
    }

    @SuppressWarnings("unchecked")
    public final void deliver(int resultCode, Intent data) {
        callback.onActivityResult(contract.parseResult(resultCode, data));
    }
}
