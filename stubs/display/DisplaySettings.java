// Stand-in for the Google Mobile Ads ad size parcel (library), called members only.
package display;

public class DisplaySettings {
    public boolean isWide;
    public boolean isMedium;
    public boolean isCompact;
    public int size;
    public int offset;

    public static DisplaySettings create() {
        return new DisplaySettings();
    }
}
