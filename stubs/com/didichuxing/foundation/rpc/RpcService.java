// Stand-in for the platform RPC SDK: the marker of an RPC interface, and its result callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {
    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
