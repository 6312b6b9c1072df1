// Stand-in for the HeyTap push SDK's manager. No push service exists here: register keeps the
// handler callback and the notification callback, and a test's own call to deliver() makes the
// kept notification callback run onResult.
package com.heytap.mcssdk.manager;

import android.app.Notification;

import com.heytap.msp.push.notification.NotificationCallback;
import com.heytap.msp.push.notification.NotificationHandler;

import java.util.List;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private volatile NotificationHandler.Callback handlerCallback;
    private volatile NotificationCallback notificationCallback;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void register(NotificationHandler.Callback handlerCallback, NotificationCallback notificationCallback) {
        this.handlerCallback = handlerCallback;
        this.notificationCallback = notificationCallback;
    }

    public NotificationHandler.Callback getHandlerCallback() {
        return handlerCallback;
    }

    /** Hands a notification result to the registered callback, as the push service would. */
    public void deliver(boolean forwardMessage, Notification.Builder builder, List<String> identifyList) {
        NotificationCallback callback = notificationCallback;
        if (callback != null) {
            callback.onResult(forwardMessage, builder, identifyList);
        }
    }
}
