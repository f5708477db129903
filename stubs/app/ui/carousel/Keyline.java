// Stand-in for Material KeylineState.Keyline (library, renamed); no member is used.
package app.ui.carousel;

public final class Keyline {
}
