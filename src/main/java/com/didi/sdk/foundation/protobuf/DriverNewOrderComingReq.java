package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * The push of a broadcast order; its fields are read by none of the app's listeners yet.
 */
public final class DriverNewOrderComingReq extends Message {

    /**
     * No declared fields; setBuilder carries over the unknown fields received.
     */
    private DriverNewOrderComingReq(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Wire looks up this nested Builder by name when parsing.
     */
    public static final class Builder extends Message.Builder<DriverNewOrderComingReq> {
        @Override
        public DriverNewOrderComingReq build() {
            return new DriverNewOrderComingReq(this);
        }
    }
}
