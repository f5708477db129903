// Stand-in for GMS ConnectionInfo (library), called members only.
package n3;

public final class d0_2 {
    public g_2 k;
}
