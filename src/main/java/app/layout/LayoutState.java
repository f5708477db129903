/*
 * Holds a layout kind with an offset and size, chosen from display settings by forSettings; kind 3
 * marks a wide layout, and the four-argument constructor's last argument decides whether its
 * second argument is the size or the offset.
 */
package app.layout;

import display.DisplaySettings;

public final class LayoutState
{
    public int kind;
    public int offset;
    public int size;

    public LayoutState()
    {
        kind = 0;
        offset = 0;
        size = 0;
    }

    /**
     * Fields keep Java's default of zero.
     */
    public LayoutState(int compact)
    {
    }

    public static LayoutState forSettings(DisplaySettings displaysettings)
    {
        // Flags are checked in the order wide, medium, compact, so the first flag that is set
        // wins; with none set, kind 1 copies the settings' size and offset.
        if (displaysettings.isWide)
        {
            return new LayoutState(3, 0, 0, 2);
        }
        if (displaysettings.isMedium)
        {
            return new LayoutState(2, 0, 0, 2);
        }
        if (displaysettings.isCompact)
        {
            return new LayoutState(0, 0, 0, 2);
        } else
        {
            return new LayoutState(1, displaysettings.size, displaysettings.offset, 2);
        }
    }

    public LayoutState(int i, int j, int k)
    {
        kind = i;
        offset = j;
        size = k;
    }

    /** Order 3 takes offset before size; any other order takes size before offset. */
    public LayoutState(int i, int j, int k, int l)
    {
        if (l != 3)
        {
            kind = i;
            size = j;
            offset = k;
        } else
        {
            kind = i;
            offset = j;
            size = k;
        }
    }

    public final boolean isWide()
    {
        return kind == 3;
    }
}
