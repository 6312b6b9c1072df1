// Stand-in for the push channel SDK's frame listener (no registry serves it).
package com.didi.sdk.push;

public interface PushReceiveListener<T> {
    void onReceive(T response);
}
