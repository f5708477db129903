// Stand-in for an androidx.core notification-channel outline (library, renamed); nothing to prepare.
package support;

public final class ChannelSupport {
    public static void prepare() {
    }
}
