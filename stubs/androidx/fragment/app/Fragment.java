// Stand-in for androidx Fragment (library), called members only.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class Fragment {
    FragmentActivity host;
    View view;

    public void onAttach(Context context) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /**
     * This stub's FragmentManager calls these directly, and an override need not call super,
     * unlike androidx, which throws SuperNotCalledException.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final ActivityResultLauncher<Intent> registerForActivityResult(
            ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        return new ActivityResultLauncher<>(this, contract, callback);
    }
}
