/*
 * Shows the privacy policy text together with a next button and an agree check box. Clicks are
 * handled by ClickDispatcher with code 13, and check changes by CheckDispatcher with code 1.
 * onAttach provides the context used to load the text, along with a PreferenceStore built from it.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import check.CheckDispatcher;
import click.ClickDispatcher;
import app.connection.PreferenceStore;
import nordemex.mahammad.xxx.nordemex.R;

/**
 * Shows the privacy policy message with an agree check box
 */
public class PrivacyFragment extends Fragment
{
    public static final int DEFAULT_INDEX = 0;

    public Context context;
    public TextView messageView;
    public Button nextButton;
    public CheckBox agreeCheckBox;
    /**
     * Created in onAttach from the same context. It is public, so the dispatchers holding this
     * fragment can reach it.
     */
    public PreferenceStore prefs;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_privacy, container, false);

        //privacy policy message
        messageView = view.findViewById(R.id.fragment_privacy_text);

        //link display views
        nextButton = view.findViewById(R.id.fragment_privacy_next);
        agreeCheckBox = view.findViewById(R.id.fragment_privacy_agree);

        // set the message view
        messageView.setText(context.getResources().getText(R.string.privacy_policy_message));

        // click events
        nextButton.setOnClickListener(new ClickDispatcher(13, this));
        // Both dispatchers receive this fragment itself, and its views, context and prefs are
        // public fields.
        agreeCheckBox.setOnCheckedChangeListener(new CheckDispatcher(1, this));
        return view;
    }

    @Override
    public final void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
        // Built here because a PreferenceStore needs a context, which is available only once the
        // fragment is attached.
        this.prefs = new PreferenceStore(context);
    }
}
