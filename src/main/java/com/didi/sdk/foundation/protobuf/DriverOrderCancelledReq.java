package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * The push that an order was cancelled; its fields are read by none of the app's listeners yet.
 */
public final class DriverOrderCancelledReq extends Message {

    /**
     * No declared fields; setBuilder carries over the unknown fields received.
     */
    private DriverOrderCancelledReq(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Wire looks up this nested Builder by name when parsing.
     */
    public static final class Builder extends Message.Builder<DriverOrderCancelledReq> {
        @Override
        public DriverOrderCancelledReq build() {
            return new DriverOrderCancelledReq(this);
        }
    }
}
