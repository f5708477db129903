// Stand-in for androidx NotificationCompat.Builder (library, renamed), called members only; builds a framework Notification.
package builder;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationBuilder {
    final Context context;
    public String channelId;
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public RemoteViews contentView;
    public PendingIntent contentIntent;
    public String category;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        notification.when = System.currentTimeMillis();
    }

    public static CharSequence limitLength(CharSequence text) {
        return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
    }

    public final void setFlag(int mask, boolean value) {
        if (value) notification.flags |= mask; else notification.flags &= ~mask;
    }

    /** The inlined builder call behind this name is not visible in the code; nothing is changed. */
    public final void applyDefaults() {
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setContentTitle(contentTitle)
                .setContentIntent(contentIntent)
                .setCategory(category)
                .setWhen(notification.when);
        if (contentView != null) builder.setContent(contentView);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
