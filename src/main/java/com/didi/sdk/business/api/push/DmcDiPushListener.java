package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.push.model.DmcMsg;

/**
 * A receiver of the server's DMC pushes of the message types it names; each push comes with its
 * data parsed into the receiver's type.
 */
public interface DmcDiPushListener<T> {

    void onReceived(DmcMsg<T> dmcMsg);

    /**
     * A push reaches onReceived only when its type is in this array.
     */
    int[] getTargetMsgTypes();
}
