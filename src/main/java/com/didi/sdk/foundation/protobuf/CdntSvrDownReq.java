package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * A message that the push server sends down; its fields are read by none of the app's listeners yet.
 */
public final class CdntSvrDownReq extends Message {

    /**
     * No fields are declared, so everything received is kept only as unknown fields, which
     * setBuilder carries over.
     */
    private CdntSvrDownReq(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Wire finds the nested class named Builder to parse the message.
     */
    public static final class Builder extends Message.Builder<CdntSvrDownReq> {
        @Override
        public CdntSvrDownReq build() {
            return new CdntSvrDownReq(this);
        }
    }
}
