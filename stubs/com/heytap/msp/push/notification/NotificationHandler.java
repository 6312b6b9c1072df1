// Stand-in for the HeyTap push SDK's notification handler; its Callback is handed to
// PushManager.register.
package com.heytap.msp.push.notification;

public class NotificationHandler {

    public interface Callback {
    }
}
