/*
 * Turns a button click in ProtectedFragment into a broadcast through the fragment's context. Mode
 * 0 sends ACTION_START_CHANGE with change_number 3, mode 1 sends it with change_number 1, and any
 * other mode sends ACTION_RUN.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Click listener implementation class
 */
public final class ProtectedClickListener implements View.OnClickListener
{
    public final ProtectedFragment fragment;
    /**
     * Set once in the constructor. ProtectedFragment uses 0 for next, 1 for back and 2 for go.
     */
    public final int mode;

    public ProtectedClickListener(ProtectedFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // Arrow cases do not fall through, so each click sends exactly one broadcast.
        switch (mode)
        {
            case 0 -> { // next

                Intent intent = new Intent();
                intent.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                intent.putExtra("change_number", 3);
                // Reads the context field that ProtectedFragment fills in onAttach.
                fragment.context.sendBroadcast(intent);
            }
            case 1 -> { // back

                Intent intent2 = new Intent();
                intent2.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                intent2.putExtra("change_number", 1);
                fragment.context.sendBroadcast(intent2);
            }
            default -> { // go

                Intent intent3 = new Intent();
                intent3.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_RUN");
                fragment.context.sendBroadcast(intent3);
            }
        }
    }
}
