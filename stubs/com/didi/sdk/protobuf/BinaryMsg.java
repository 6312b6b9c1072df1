// Stand-in for the push SDK's binary message: a type and its encoded payload.
package com.didi.sdk.protobuf;

public final class BinaryMsg {
    public final int type;
    public final byte[] payload;

    public BinaryMsg(int type, byte[] payload) {
        this.type = type;
        this.payload = payload;
    }
}
