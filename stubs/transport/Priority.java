// Stand-in for datatransport Priority (library), called members only.
package transport;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
