/*
 * Forwards each PushService call to an implementation loaded once, when the single shared instance
 * is built, so callers can use push features without checking whether an implementation exists.
 * Every method tests the loaded reference for null first. When it is null, void methods do
 * nothing, the boolean queries return false, and getSession, getProperty and the sendMessage
 * overloads return null. Callers therefore cannot tell a missing implementation from one that
 * itself reports false or null.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn.ApiRequest;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Delegation class of {@link PushService}; every call is forwarded to the loaded
 * implementation, or ignored when none was found.
 */
public final class PushServiceDelegate implements PushService {

    /**
     * Initialization-on-demand holder: the JVM runs Holder's static initializer only on its first
     * use in getInstance, under its class-initialization lock. The instance, and with it the
     * service lookup, is therefore created lazily and exactly once without explicit
     * synchronization.
     */
    private static final class Holder {
        static final PushServiceDelegate INSTANCE = new PushServiceDelegate();
    }

    public static final PushServiceDelegate getInstance() {
        return PushServiceDelegate.Holder.INSTANCE;
    }

    /**
     * This field is final and set only in the constructor, so the implementation chosen at first
     * use stays for as long as this class is loaded; an implementation that becomes available
     * later is never picked up.
     */
    private final PushService delegate;

    private PushServiceDelegate() {
        // This runs inside Holder's static initializer, so an unchecked exception thrown here
        // surfaces as an ExceptionInInitializerError on the first getInstance call, and later
        // calls fail with NoClassDefFoundError.
        delegate = ServiceLoader.load(PushService.class).get();
    }

    @Override
    public final void registerDPush(DPushCallback callback) {
        if (delegate != null) {
            delegate.registerDPush(callback);
        }
    }

    @Override
    public final Session getSession() {
        // Returns null both when no implementation was loaded and when the implementation itself
        // returns null.
        return delegate != null? delegate.getSession() : null;
    }

    @Override
    public final void startService() {
        if (delegate != null) {
            delegate.startService();
        }
    }

    @Override
    public final void clearSession() {
        if (delegate != null) {
            delegate.clearSession();
        }
    }

    @Override
    public final void setForeground(boolean foreground) {
        if (delegate != null) {
            delegate.setForeground(foreground);
        }
    }

    @Override
    public final void setBackground(boolean background) {
        if (delegate != null) {
            delegate.setBackground(background);
        }
    }

    @Override
    public final void release() {
        if (delegate != null) {
            delegate.release();
        }
    }

    @Override
    public final boolean isBound() {
        // The && short-circuits, so the implementation is asked only when it is present; a missing
        // one reads as not bound, the same as in isConnected and isReady.
        return (delegate != null) && delegate.isBound();
    }

    @Override
    public final void pause() {
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public final void disconnect() {
        if (delegate != null) {
            delegate.disconnect();
        }
    }

    @Override
    public final boolean isConnected() {
        return (delegate != null) && delegate.isConnected();
    }

    @Override
    public final void refreshConnection() {
        if (delegate != null) {
            delegate.refreshConnection();
        }
    }

    @Override
    public final void resetSession() {
        if (delegate != null) {
            delegate.resetSession();
        }
    }

    @Override
    public final void registerTPush(com.didi.sdk.tpush.TPushCallback callback) {
        if (delegate != null) {
            delegate.registerTPush(callback);
        }
    }

    @Override
    public final void unregisterTPush(com.didi.sdk.tpush.TPushCallback callback) {
        if (delegate != null) {
            delegate.unregisterTPush(callback);
        }
    }

    @Override
    public final void registerDPushListener(com.didi.sdk.dpush.DPushListener listener) {
        if (delegate != null) {
            delegate.registerDPushListener(listener);
        }
    }

    @Override
    public final void unregisterDPushListener(com.didi.sdk.dpush.DPushListener listener) {
        if (delegate != null) {
            delegate.unregisterDPushListener(listener);
        }
    }

    @Override
    public final void registerSubscriber(final ApiRequest<?> source) {
        if (delegate != null) {
            delegate.registerSubscriber(source);
        }
    }

    @Override
    public final void unregisterSubscriber(final ApiRequest<?> source) {
        if (delegate != null) {
            delegate.unregisterSubscriber(source);
        }
    }

    @Override
    public final void registerCallback(Callback callback) {
        if (delegate != null) {
            delegate.registerCallback(callback);
        }
    }

    @Override
    public final void unregisterCallback(Callback callback) {
        if (delegate != null) {
            delegate.unregisterCallback(callback);
        }
    }

    @Override
    public final void registerReceiver(BroadcastReceiver br) {
        if (delegate != null) {
            delegate.registerReceiver(br);
        }
    }

    @Override
    public final void unregisterReceiver(BroadcastReceiver br) {
        if (delegate != null) {
            delegate.unregisterReceiver(br);
        }
    }

    @Override
    public final BigInteger sendMessage(final MsgType what, final Message body) {
        // A null result means either that no implementation was loaded or that the implementation
        // returned null, so callers must null-check before using the BigInteger.
        return (delegate != null)? delegate.sendMessage(what, body) : null;
    }

    @Override
    public final BigInteger sendMessage(int msgId, Message body) {
        return (delegate != null)? delegate.sendMessage(msgId, body) : null;
    }

    @Override
    public final BigInteger sendMessage(int msgId, BinaryMsg body) {
        return (delegate != null)? delegate.sendMessage(msgId, body) : null;
    }

    @Override
    public final BigInteger sendMessage(int msgId, byte[] bytes) {
        // The byte array is handed over by reference, exactly as received, with no copy made here.
        return (delegate != null)? delegate.sendMessage(msgId, bytes) : null;
    }

    @Override
    public final void reconnect() {
        if (delegate != null) {
            delegate.reconnect();
        }
    }

    @Override
    public final void stop() {
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public final boolean isReady() {
        return (delegate != null) && delegate.isReady();
    }

    @Override
    public final void sendIntent(Intent i) {
        if (delegate != null) {
            delegate.sendIntent(i);
        }
    }

    @Override
    public final void setUserId(String uid) {
        if (delegate != null) {
            delegate.setUserId(uid);
        }
    }

    @Override
    public final String getProperty(Context context, String key) {
        // The context and key are passed through unchecked; with no implementation the result is
        // null whatever the key.
        return (delegate != null)? delegate.getProperty(context, key) : null;
    }

    /**
     * This is written fully qualified, but it names the same DPushCallback type from this package
     * that registerDPush takes, so the pair matches.
     */
    @Override
    public final void unregisterDPush(com.didi.sdk.business.api.push.DPushCallback callback) {
        if (delegate != null) {
            delegate.unregisterDPush(callback);
        }
    }

    @Override
    public final void setSession(Session session) {
        if (delegate != null) {
            delegate.setSession(session);
        }
    }

    @Override
    public final void init() {
        // Like every other method here, init does nothing when no implementation was found, so
        // calling it gives no sign that push is unavailable.
        if (delegate != null) {
            delegate.init();
        }
    }
}
