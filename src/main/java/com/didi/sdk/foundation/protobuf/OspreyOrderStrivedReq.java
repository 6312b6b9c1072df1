package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * The push that an order is contested; its fields are read by none of the app's listeners yet.
 */
public final class OspreyOrderStrivedReq extends Message {

    /**
     * No declared fields; setBuilder carries over the unknown fields received.
     */
    private OspreyOrderStrivedReq(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Wire looks up this nested Builder by name when parsing.
     */
    public static final class Builder extends Message.Builder<OspreyOrderStrivedReq> {
        @Override
        public OspreyOrderStrivedReq build() {
            return new OspreyOrderStrivedReq(this);
        }
    }
}
