// Stand-in for androidx TextDirectionHeuristicCompat (library, renamed); no member is used.
package text;

public interface DirectionHeuristic {
}
