/*
 * Turns a button click in PermissionFragment into a broadcast sent through the fragment's context.
 * Mode 0 sends ACTION_REQUEST, mode 1 sends ACTION_START_CHANGE with change_number 0, and any
 * other mode sends ACTION_START_CHANGE with change_number 2.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

/**
 * Click listener class for permission management
 */
public final class PermissionClickListener implements View.OnClickListener
{
    public final PermissionFragment fragment;
    /**
     * Fixed when the listener is built. PermissionFragment passes 0, 1 and 2.
     */
    public final int mode;

    public PermissionClickListener(PermissionFragment fragment, int mode)
    {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        // The arrow-form switch has no fall-through, so each click sends exactly one broadcast.
        switch (mode)
        {
            case 0 -> { // agree

                Intent intent = new Intent();
                intent.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_REQUEST");
                // Reads the context the fragment stored in onAttach, so a click before attach
                // would find it null.
                fragment.context.sendBroadcast(intent);
            }
            case 1 -> { // back

                Intent intent2 = new Intent();
                intent2.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                intent2.putExtra("change_number", 0);
                fragment.context.sendBroadcast(intent2);
            }
            default -> { // next

                Intent intent3 = new Intent();
                intent3.setAction("nordemex.mahammad.xxx.nordemex.application.activity.ACTION_START_CHANGE");
                intent3.putExtra("change_number", 2);
                fragment.context.sendBroadcast(intent3);
            }
        }
    }
}
