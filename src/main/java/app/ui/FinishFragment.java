/*
 * Inflates the finish layout, wires its next and back buttons to ChangeClickListener, and keeps
 * the attached context for the listener's broadcasts.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import nordemex.mahammad.xxx.nordemex.R;

public class FinishFragment extends Fragment {
    public Context context;
    public static final int defaultOption = 0;
    public Button nextButton;
    public Button backButton;

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View viewInflate = inflater.inflate(R.layout.fragment_finish, container, false);
        this.nextButton = (Button) viewInflate.findViewById(R.id.fragment_finish_next);
        this.backButton = (Button) viewInflate.findViewById(R.id.fragment_finish_back);
        // The option number picks the change_number sent: 0 gives 4 and 1 falls to the default,
        // which gives 2.
        this.nextButton.setOnClickListener(new ChangeClickListener(this, 0));
        this.backButton.setOnClickListener(new ChangeClickListener(this, 1));
        return viewInflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        // ChangeClickListener sends through this field, so it holds a value only once the fragment
        // is attached.
        this.context = context;
    }
}
