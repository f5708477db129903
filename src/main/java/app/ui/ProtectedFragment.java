/*
 * Inflates the protected screen and attaches a ProtectedClickListener to each of its three
 * buttons, each with its own mode. The listeners send their broadcasts through the public context
 * saved in onAttach.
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

/**
 * Display protected fragment
 */
public class ProtectedFragment extends Fragment
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * Public so that ProtectedClickListener can send broadcasts through it.
     */
    public Context context;
    public Button nextButton;
    public Button backButton;
    public Button goButton;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_protected, container, false);

        //link display views
        nextButton = view.findViewById(R.id.fragment_protected_next);
        backButton = view.findViewById(R.id.fragment_protected_back);
        goButton = view.findViewById(R.id.fragment_protected_go);

        //install click event
        nextButton.setOnClickListener(new ProtectedClickListener(this, 0));
        backButton.setOnClickListener(new ProtectedClickListener(this, 1));
        // Mode 2 matches no explicit case in ProtectedClickListener, so the go button takes the
        // default branch and sends ACTION_RUN.
        goButton.setOnClickListener(new ProtectedClickListener(this, 2));
        return view;
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        // The only assignment of context; clicks arriving after attach rely on it.
        this.context = context;
    }
}
