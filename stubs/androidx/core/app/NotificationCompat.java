// Stand-in for androidx NotificationCompat (library), called members only; its Builder builds a framework Notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class NotificationCompat {
    public static class Builder {
        final Context context;
        String channelId;
        final Notification notification = new Notification();
        CharSequence contentTitle;
        RemoteViews contentView;
        PendingIntent contentIntent;
        String category;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
            notification.when = System.currentTimeMillis();
        }

        static CharSequence limitCharSequenceLength(CharSequence text) {
            return text != null && text.length() > 5120 ? text.subSequence(0, 5120) : text;
        }

        public Builder setChannelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public Builder setSmallIcon(int icon) {
            notification.icon = icon;
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            contentTitle = limitCharSequenceLength(title);
            return this;
        }

        public Builder setContent(RemoteViews views) {
            contentView = views;
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            contentIntent = intent;
            return this;
        }

        public Builder setCategory(String category) {
            this.category = category;
            return this;
        }

        public Builder setOngoing(boolean ongoing) {
            setFlag(Notification.FLAG_ONGOING_EVENT, ongoing);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            setFlag(Notification.FLAG_AUTO_CANCEL, autoCancel);
            return this;
        }

        private void setFlag(int mask, boolean value) {
            if (value) notification.flags |= mask; else notification.flags &= ~mask;
        }

        /** The inlined builder call behind this name is not visible in the code; nothing is changed. */
        public final void applyDefaults() {
        }

        @SuppressWarnings("deprecation")
        public Notification build() {
            // This stub always calls the two-argument Notification.Builder constructor, which
            // exists only from API 26, while androidx chooses how to build by API level; the
            // ongoing and auto-cancel flags are ORed onto the built notification afterwards.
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
}
