// Stand-in for GMS RootTelemetryConfiguration (library), called members only.
package n3;

public final class m_2 {
    public int h;
    public boolean i;
    public boolean j;
    public int k;
    public int l;
}
