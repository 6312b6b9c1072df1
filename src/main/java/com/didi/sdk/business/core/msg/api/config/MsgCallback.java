package com.didi.sdk.business.core.msg.api.config;

import org.json.JSONObject;

/**
 * What the message SDK asks of the app: the driver's state, and the notifications and audio that
 * a message brings.
 */
public interface MsgCallback {

    boolean isOnline();

    boolean hasValidSession();

    void updateOnlineState(JSONObject data);

    void sendNotification(String title, Integer notificationId, String msgId, String content);

    void playAudio(String ttsToken, String audioUrl, Integer priority, String md5);
}
