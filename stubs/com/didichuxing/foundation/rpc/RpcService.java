// Stand-in for the platform RPC SDK's plain-named service interface, with its result callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface RpcService {

    interface Callback<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
