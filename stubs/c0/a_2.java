// Stand-in for androidx ColorUtils' temp-array cache (library, obfuscated name), called members only.
package c0;

public final class a_2 {
    public static final ThreadLocal a = new ThreadLocal();
}
