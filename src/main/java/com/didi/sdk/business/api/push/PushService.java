/*
 * Declares the contract of a push connection service whose implementation is found at run time:
 * PushServiceDelegate passes this interface to ServiceLoader.load and forwards its own calls to
 * what that returns. Judging by their names, the methods cover connecting and stopping, session
 * handling, four sendMessage overloads, and paired register and unregister methods for several
 * listener types. The nested Codes interface holds plain integer constants.
 */
package com.didi.sdk.business.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn.ApiRequest;
import com.didi.sdk.foundation.protobuf.MsgType;
import com.didi.sdk.protobuf.BinaryMsg;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;
import com.squareup.wire.Message;

import java.math.BigInteger;

/**
 * Push connection service; the implementation is looked up through the service loader.
 */
@ServiceInterface
public interface PushService {

    void init();

    void stop();

    void setSession(Session session);

    Session getSession();

    void clearSession();

    void setUserId(String uid);

    void sendIntent(Intent i);

    String getProperty(Context context, String key);

    boolean isReady();

    void pause();

    void startService();

    void reconnect();

    void refreshConnection();

    void setBackground(boolean background);

    void setForeground(boolean foreground);

    void disconnect();

    boolean isConnected();

    boolean isBound();

    void resetSession();

    void release();

    /**
     * The four sendMessage overloads share a BigInteger return type and differ only in how the
     * payload is given: a MsgType with a Wire Message, or an int id with a Wire Message, a
     * BinaryMsg or raw bytes. Through PushServiceDelegate, each returns null when no
     * implementation was loaded.
     */
    BigInteger sendMessage(MsgType what, Message body);

    BigInteger sendMessage(int msgId, Message body);

    BigInteger sendMessage(int msgId, BinaryMsg body);

    BigInteger sendMessage(int msgId, byte[] bytes);

    /**
     * The listener types are written fully qualified from the tpush and dpush packages instead of
     * being imported; every register method in this interface has an unregister counterpart that
     * takes the same parameter type.
     */
    void registerTPush(com.didi.sdk.tpush.TPushCallback callback);
    void unregisterTPush(com.didi.sdk.tpush.TPushCallback callback);

    void registerDPushListener(com.didi.sdk.dpush.DPushListener listener);
    void unregisterDPushListener(com.didi.sdk.dpush.DPushListener listener);

    void registerSubscriber(ApiRequest<?> source);

    void unregisterSubscriber(ApiRequest<?> source);

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    void registerReceiver(BroadcastReceiver br);

    void unregisterReceiver(BroadcastReceiver br);

    void registerDPush(DPushCallback callback);

    void unregisterDPush(DPushCallback callback);

    /**
     * Numeric code constants.
     */
    interface Codes {

         /**
          * Constants in an interface are implicitly public static final, and each name here only
          * repeats its own value.
          */
         int CODE_2002 = 2002;

         int CODE_2076 = 2076;

         int CODE_3300 = 3300;

         int CODE_2070 = 2070;

         int CODE_1 = 1;

         int CODE_2050 = 2050;

         int CODE_2000 = 2000;

         int CODE_2051 = 2051;

         int CODE_4 = 4;

         int CODE_3 = 3;

         int CODE_2 = 2;

         int CODE_2089 = 2089;

         int CODE_13 = 13;

         int CODE_2071 = 2071;

         int CODE_2072 = 2072;

         int CODE_114 = 114;

         int CODE_22 = 22;

         int CODE_0 = 0;

         int CODE_54 = 54;

         int CODE_202 = 202;

         int CODE_111 = 111;

         int CODE_2073 = 2073;

         int CODE_2001 = 2001;

         int CODE_35 = 35;

         int CODE_2074 = 2074;

         int CODE_301 = 301;

         int CODE_2060 = 2060;

         int CODE_303 = 303;

         int CODE_2075 = 2075;

    }
}
