// Stand-in for a Google Mobile Ads screen-state tracker (library), called members only.
package screen;

public class ScreenState {
    public boolean screenOn;
}
