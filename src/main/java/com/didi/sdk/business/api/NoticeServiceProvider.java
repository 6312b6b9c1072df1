package com.didi.sdk.business.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;

/**
 * Tells the driver things: system notifications, and spoken prompts through the system's
 * text-to-speech engine (made on the first prompt; prompts given before it is ready wait for it).
 */
public final class NoticeServiceProvider {
    private static final NoticeServiceProvider INSTANCE = new NoticeServiceProvider();
    private static final String CHANNEL_ID = "driver_notice";

    private TextToSpeech tts;
    private boolean ttsReady;
    private final List<String> pendingTts = new ArrayList<>();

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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_ID,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = intent != null ? intent
                : context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        android.app.Notification.Builder builder = new android.app.Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true);
        if (open != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        }
        int id = notificationId != null ? notificationId : String.valueOf(msgId).hashCode();
        manager.notify(id, builder.build());
    }

    /** Speaks the text; a higher priority interrupts what is playing. */
    public synchronized void playTts(String text, int priority) {
        int queueMode = priority > 0 ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD;
        if (ttsReady) {
            tts.speak(text, queueMode, null, text);
            return;
        }
        pendingTts.add(text);
        if (tts == null) {
            tts = new TextToSpeech(AppContextProvider.getInstance().getContext(), status -> onTtsReady(status));
        }
    }

    private synchronized void onTtsReady(int status) {
        ttsReady = status == TextToSpeech.SUCCESS;
        if (ttsReady) {
            for (String text : pendingTts) {
                tts.speak(text, TextToSpeech.QUEUE_ADD, null, text);
            }
        }
        pendingTts.clear();
    }
}
