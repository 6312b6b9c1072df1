package com.didi.sdk.foundation.protobuf;

/**
 * The push message types the app sends and receives.
 */
public enum MsgType {
    /**
     * Matched against a frame's msgType, and used as the key the dispatcher registers under.
     */
    kMsgTypeAppPushMessageReq(0x0100),
    kMsgTypeCdntSvrDownReq(0x0101);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
