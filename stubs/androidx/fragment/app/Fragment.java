// Stand-in for androidx Fragment (library; also its obfuscated name u_2: w = onCreateView, E = onResume, D = onPause, J = mCalled), called members only.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.activity.result.d_2;

public class Fragment {
    public boolean J;
    x_2 host;
    View view;

    public void onAttach(Context context) {
    }

    public View w(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void E() {
    }

    public void D() {
    }

    public final x_2 getActivity() {
        return host;
    }

    public final Context requireContext() {
        if (host == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return host;
    }

    public final ActivityResultLauncher<Intent> registerForActivityResult(
            ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        return new d_2(this, contract, callback);
    }
}
