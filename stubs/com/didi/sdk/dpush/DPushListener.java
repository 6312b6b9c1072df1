// Stand-in for the push SDK's topic (DPush) listener: told of each message on its topic.
package com.didi.sdk.dpush;

public interface DPushListener {
    String topic();

    void onPush(byte[] data);
}
