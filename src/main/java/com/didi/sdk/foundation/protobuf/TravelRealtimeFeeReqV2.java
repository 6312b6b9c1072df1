package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * The push of a trip's running fee; its fields are read by none of the app's listeners yet.
 */
public final class TravelRealtimeFeeReqV2 extends Message {

    /**
     * No declared fields; setBuilder carries over the unknown fields received.
     */
    private TravelRealtimeFeeReqV2(Builder builder) {
        setBuilder(builder);
    }

    /**
     * Wire looks up this nested Builder by name when parsing.
     */
    public static final class Builder extends Message.Builder<TravelRealtimeFeeReqV2> {
        @Override
        public TravelRealtimeFeeReqV2 build() {
            return new TravelRealtimeFeeReqV2(this);
        }
    }
}
