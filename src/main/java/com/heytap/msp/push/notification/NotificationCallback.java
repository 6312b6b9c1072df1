/*
 * Receives a forwarding flag, a notification builder and a list of identifier strings.
 */
package com.heytap.msp.push.notification;

import android.app.Notification;

import java.util.List;

public interface NotificationCallback {
    
    void onResult(boolean forwardMessage, Notification.Builder builder, List<String> identifyList);
}
