package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * The payload types that an app push message carries.
 */
public enum PushMessageType implements ProtoEnum {
    /**
     * Values must equal the PushMsg type field. An Hh data type missing here makes its listener
     * hear every app push message.
     */
    kPushMessageTypeUnifyReq(1),
    kPushMessageTypeIM(2),
    kPushMessageTypeDriverMsgPayReq(3),
    kPushMessageTypeTravelRealtimeFeeReqV2(4),
    kPushMessageTypeDriverNewOrderComingReq(5),
    kPushMessageTypeDriverOrderCancelledReq(6),
    kPushMessageTypeOspreyOrderStriveFailReq(7),
    kPushMessageTypeOspreyOrderStriveSuccReq(8),
    kPushMessageTypeOspreyOrderStrivedReq(9);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
