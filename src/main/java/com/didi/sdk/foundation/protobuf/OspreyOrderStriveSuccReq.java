package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * The push that grabbing an order succeeded; its fields are read by none of the app's listeners yet.
 */
public final class OspreyOrderStriveSuccReq extends Message {

    /**
     * No declared fields; setBuilder carries over the unknown fields received.
     */
    private OspreyOrderStriveSuccReq(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Wire looks up this nested Builder by name when parsing.
     */
    public static final class Builder extends Message.Builder<OspreyOrderStriveSuccReq> {
        @Override
        public OspreyOrderStriveSuccReq build() {
            return new OspreyOrderStriveSuccReq(this);
        }
    }
}
