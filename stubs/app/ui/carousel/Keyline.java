// Stand-in for Material KeylineState.Keyline (library, renamed), called members only: loc, its x position.
package app.ui.carousel;

public final class Keyline {
    public float loc;
}
