// Stand-in for the push SDK's long-connection (TPush) callback: told of each message by type.
package com.didi.sdk.tpush;

public interface TPushCallback {
    void onPush(int msgType, byte[] data);
}
