// Stand-in for androidx TextDirectionHeuristicsCompat.TextDirectionAlgorithm (library, renamed), called members only.
package text;

public interface DirectionAlgorithm {
    int checkDirection(CharSequence text, int count);
}
