package com.didi.sdk.business.api;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.didi.support.notification.NotificationChannels;

/**
 * Tells the driver things: system notifications, and spoken prompts through {@link TTService}.
 */
public final class NoticeServiceProvider {
    private static final NoticeServiceProvider INSTANCE = new NoticeServiceProvider();

    public static NoticeServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Posts a notification; a null id falls back to the message id's hash, and a null intent
     * opens the app's launch page.
     */
    public void showNotification(String title, Integer notificationId, Intent intent, String msgId, String content) {
        Context context = AppContextProvider.getInstance().getContext();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent open = intent != null ? intent
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        android.app.Notification.Builder builder = new android.app.Notification.Builder(context,
                NotificationChannels.getNewMessageChannel(context))
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        int id = notificationId != null ? notificationId : String.valueOf(msgId).hashCode();
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, id, open,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT));
        }
        manager.notify(id, builder.build());
    }

    /** Speaks the text through the speech service; see {@link TTServiceProvider} for priorities. */
    public void playTts(String text, int priority) {
        TTService.getInstance().playTts(text, priority, null);
    }
}
