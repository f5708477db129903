// Stand-in for Kotlin's string concatenation helper (library, renamed), called members only.
package strings;

public final class TextUtil {
    public static String concat(String text, int value) {
        return text + value;
    }
}
