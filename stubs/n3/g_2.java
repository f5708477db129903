// Stand-in for GMS ConnectionTelemetryConfiguration (library), called members only.
package n3;

public final class g_2 {
    public boolean i;
    public boolean j;
    public int[] k;
    public int l;
    public int[] m;
}
