// Stand-in for androidx TextDirectionHeuristicsCompat (library, renamed), called members only.
package text;

public final class DirectionHeuristics {
    public static DirectionHeuristic defaultHeuristic = new DirectionHeuristic() {
    };
}
