// Stand-in for the push channel SDK's connection service (no registry serves it), over the one
// PushClient link: a DPush callback gets, on the main thread, the frames of its message type as
// text; sendMessage writes a frame; the lifecycle calls open and close the link. Members that no
// caller of the app uses do nothing.
package com.didi.sdk.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn.ApiRequest;
import com.didi.sdk.business.api.push.Callback;
import com.didi.sdk.business.api.push.DPushCallback;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.business.api.push.Session;
import com.didi.sdk.dpush.DPushListener;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushCallback;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.squareup.wire.Message;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@ServiceProvider(PushService.class)
public final class PushServiceImpl implements PushService {
    private final Map<DPushCallback, PushReceiveListener<ByteArrayPushResponse>> dPushListeners = new ConcurrentHashMap<>();
    private final AtomicLong lastMessageId = new AtomicLong();
    private volatile Session session;

    @Override
    public void registerDPush(DPushCallback callback) {
        PushClient.getClient().registerPushReceiveListener(key(callback), dPushListeners.computeIfAbsent(callback,
                c -> response -> {
                    String json = new String(response.getOriginData(), StandardCharsets.UTF_8);
                    new Handler(Looper.getMainLooper()).post(() -> c.onPush(json));
                }));
    }

    @Override
    public void unregisterDPush(DPushCallback callback) {
        PushReceiveListener<ByteArrayPushResponse> listener = dPushListeners.remove(callback);
        if (listener != null) {
            PushClient.getClient().unregisterPushReceiveListener(key(callback), listener);
        }
    }

    private static PushKey key(DPushCallback callback) {
        return PushKey.Creator.createPushMsgKey(callback.getMsgType());
    }

    /** The sent frame's id, or null when the link is down. */
    @Override
    public BigInteger sendMessage(int msgId, byte[] bytes) {
        return PushClient.getClient().send(msgId, bytes) ? BigInteger.valueOf(lastMessageId.incrementAndGet()) : null;
    }

    @Override
    public BigInteger sendMessage(MsgType what, Message body) {
        return sendMessage(what.getValue(), body.toByteArray());
    }

    @Override
    public BigInteger sendMessage(int msgId, Message body) {
        return sendMessage(msgId, body.toByteArray());
    }

    @Override
    public BigInteger sendMessage(int msgId, BinaryMsg body) {
        return sendMessage(msgId, body.payload);
    }

    @Override
    public boolean isConnected() {
        return PushClient.getClient().isConnected();
    }

    @Override
    public boolean isReady() {
        return isConnected();
    }

    @Override
    public boolean isBound() {
        return isConnected();
    }

    @Override
    public void init() {
        startService();
    }

    @Override
    public void startService() {
        PushClient.getClient().startPush();
    }

    @Override
    public void reconnect() {
        PushClient.getClient().stopPush();
        PushClient.getClient().startPush();
    }

    @Override
    public void refreshConnection() {
        reconnect();
    }

    @Override
    public void stop() {
        PushClient.getClient().stopPush();
    }

    @Override
    public void disconnect() {
        stop();
    }

    @Override
    public void pause() {
        stop();
    }

    @Override
    public void release() {
        stop();
    }

    /** The session's token is the link's from its next connect. */
    @Override
    public void setSession(Session session) {
        this.session = session;
        PushOption option = PushClient.getClient().getOption();
        PushClient.getClient().setOption(new PushOption(option.getHost(), option.getPort(), session.getToken()));
    }

    @Override
    public Session getSession() {
        return session;
    }

    @Override
    public void clearSession() {
        session = null;
    }

    @Override
    public void resetSession() {
        clearSession();
    }

    @Override
    public void setUserId(String uid) {
    }

    @Override
    public void sendIntent(Intent i) {
    }

    @Override
    public String getProperty(Context context, String key) {
        return null;
    }

    @Override
    public void setBackground(boolean background) {
    }

    @Override
    public void setForeground(boolean foreground) {
    }

    @Override
    public void registerTPush(TPushCallback callback) {
    }

    @Override
    public void unregisterTPush(TPushCallback callback) {
    }

    @Override
    public void registerDPushListener(DPushListener listener) {
    }

    @Override
    public void unregisterDPushListener(DPushListener listener) {
    }

    @Override
    public void registerSubscriber(ApiRequest<?> source) {
    }

    @Override
    public void unregisterSubscriber(ApiRequest<?> source) {
    }

    @Override
    public void registerCallback(Callback callback) {
    }

    @Override
    public void unregisterCallback(Callback callback) {
    }

    @Override
    public void registerReceiver(BroadcastReceiver br) {
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver br) {
    }
}
