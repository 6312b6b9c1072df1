// Stand-in for the platform RPC SDK's service interface (obfuscated name kept): the type every RPC
// interface extends, with its nested result callback.
package com.didichuxing.foundation.rpc;

import java.io.IOException;

public interface hundredseventysevenxaasg {

    /** Receives a call's answer, or the failure of the call. */
    interface hundredseventysevenikpsbxm_2<T> {
        void onSuccess(T result);

        void onFailure(IOException e);
    }
}
