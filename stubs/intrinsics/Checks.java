// Stand-in for Kotlin Intrinsics (library, renamed), called members only.
package intrinsics;

public final class Checks {
    public static void paramNotNull(Object value, String name) {
        if (value == null) throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }
}
