package com.didi.sdk.business.core.msg.api;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.api.push.model.DmcMsg;
import com.didi.sdk.business.core.msg.api.config.MsgCallback;
import com.didi.sdk.business.core.msg.api.config.MsgConfig;
import com.didi.sdk.business.core.msg.subscriber.MsgSubscriber;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message service: holds the app's message config and the registered subscribers, and hands
 * each message pushed on the DMC channel to the config's callback.
 */
public final class MsgServiceProvider {
    private static final MsgServiceProvider INSTANCE = new MsgServiceProvider();
    // No type ids are named for the message pushes: the plainest free ones of the DMC family.
    private static final int MSG_TYPE_STATE = 991001;
    private static final int MSG_TYPE_NOTICE = 991002;

    private final List<MsgSubscriber> subscribers = new CopyOnWriteArrayList<>();
    private volatile MsgConfig config;
    private final DmcDiPushListener<Map<String, Object>> receiver = new DmcDiPushListener<Map<String, Object>>() {
        @Override
        public void onReceived(DmcMsg<Map<String, Object>> dmcMsg) {
            MsgCallback callback = config == null ? null : config.getCallback();
            if (callback == null || dmcMsg.getData() == null) {
                return;
            }
            JSONObject data = new JSONObject(dmcMsg.getData());
            if (dmcMsg.getMsgType() == MSG_TYPE_STATE) {
                callback.updateOnlineState(data);
            } else if (callback.hasValidSession()) {
                callback.sendNotification(data.optString("title"),
                        data.has("notification_id") ? Integer.valueOf(data.optInt("notification_id")) : null,
                        data.optString("msg_id"), data.optString("content"));
                if (!MsgTTSInterceptorServiceProvider.isIntercepted(data.optBoolean("is_emergency"))) {
                    callback.playAudio(data.optString("tts_token"), data.optString("audio_url"),
                            data.optInt("priority"), data.optString("md5"));
                }
            }
        }

        @Override
        public int[] getTargetMsgTypes() {
            return new int[]{MSG_TYPE_STATE, MSG_TYPE_NOTICE};
        }
    };

    public static MsgServiceProvider getInstance() {
        return INSTANCE;
    }

    public void init(MsgConfig config) {
        this.config = config;
        PushManager.getInstance().registerListener(receiver);
    }

    public MsgConfig getConfig() {
        return config;
    }

    public void register(MsgSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(MsgSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(MsgSubscriber subscriber) {
        return subscribers.contains(subscriber);
    }
}
