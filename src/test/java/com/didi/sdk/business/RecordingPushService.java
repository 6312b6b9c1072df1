package com.didi.sdk.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn.ApiRequest;
import com.didi.sdk.business.api.push.Callback;
import com.didi.sdk.business.api.push.DPushCallback;
import com.didi.sdk.business.api.push.PushService;
import com.didi.sdk.business.api.push.Session;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didi.sdk.tpush.TPushCallback;
import com.didi.sdk.dpush.DPushListener;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.squareup.wire.Message;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/** The push connection in tests (listed in the test resources): keeps the DPush callbacks. */
@ServiceProvider(value = PushService.class)
public class RecordingPushService implements PushService {
    static final List<DPushCallback> DPUSH = new ArrayList<>();

    @Override public void registerDPush(DPushCallback callback) { DPUSH.add(callback); }
    @Override public void unregisterDPush(DPushCallback callback) { DPUSH.remove(callback); }
    @Override public BigInteger sendMessage(int msgId, byte[] bytes) { return BigInteger.valueOf(msgId); }
    @Override public boolean isConnected() { return true; }
    @Override public void init() { }
    @Override public void stop() { }
    @Override public void setSession(Session session) { }
    @Override public Session getSession() { return null; }
    @Override public void clearSession() { }
    @Override public void setUserId(String uid) { }
    @Override public void sendIntent(Intent i) { }
    @Override public String getProperty(Context context, String key) { return null; }
    @Override public boolean isReady() { return true; }
    @Override public void pause() { }
    @Override public void startService() { }
    @Override public void reconnect() { }
    @Override public void refreshConnection() { }
    @Override public void setBackground(boolean background) { }
    @Override public void setForeground(boolean foreground) { }
    @Override public void disconnect() { }
    @Override public boolean isBound() { return true; }
    @Override public void resetSession() { }
    @Override public void release() { }
    @Override public BigInteger sendMessage(MsgType what, Message body) { return null; }
    @Override public BigInteger sendMessage(int msgId, Message body) { return null; }
    @Override public BigInteger sendMessage(int msgId, BinaryMsg body) { return null; }
    @Override public void registerTPush(TPushCallback callback) { }
    @Override public void unregisterTPush(TPushCallback callback) { }
    @Override public void registerDPushListener(DPushListener listener) { }
    @Override public void unregisterDPushListener(DPushListener listener) { }
    @Override public void registerSubscriber(ApiRequest<?> source) { }
    @Override public void unregisterSubscriber(ApiRequest<?> source) { }
    @Override public void registerCallback(Callback callback) { }
    @Override public void unregisterCallback(Callback callback) { }
    @Override public void registerReceiver(BroadcastReceiver br) { }
    @Override public void unregisterReceiver(BroadcastReceiver br) { }
}
