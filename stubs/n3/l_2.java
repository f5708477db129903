// Stand-in for GMS RootTelemetryConfigManager (library), called members only.
package n3;

public final class l_2 {
    private static final l_2 INSTANCE = new l_2();
    /** The configuration, null when none was received. */
    public m_2 a;

    public static l_2 a() {
        return INSTANCE;
    }
}
