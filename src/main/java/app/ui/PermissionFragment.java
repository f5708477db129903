/*
 * Inflates the permission screen and attaches a PermissionClickListener to each of its three
 * buttons. The listeners send their broadcasts through the context saved in onAttach.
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

/** Display permission fragment */
public class PermissionFragment extends Fragment
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Public so that PermissionClickListener can read it when sending its broadcasts.
     */
    public Context context;
    public Button nextButton;
    public Button backButton;
    public Button agreeButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_permission, container, false);

        //link display views
        nextButton = view.findViewById(R.id.fragment_permission_next);
        backButton = view.findViewById(R.id.fragment_permission_back);
        agreeButton = view.findViewById(R.id.fragment_permission_agree);

        // click events

        nextButton.setOnClickListener(new PermissionClickListener(this, 2));
        // These modes must match PermissionClickListener's switch. Next uses 2 and takes its
        // default branch, back uses 1 (change_number 0), and agree uses 0 (ACTION_REQUEST).
        backButton.setOnClickListener(new PermissionClickListener(this, 1));
        agreeButton.setOnClickListener(new PermissionClickListener(this, 0));
        return view;
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The only place context is set; the click listeners need it once the view is shown.
        this.context = context;
    }
}
