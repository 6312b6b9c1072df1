// Stand-in for the platform RPC SDK: RpcService and its callback under their obfuscated names.
package com.didichuxing.foundation.rpc;

public interface hundredseventysevenxaasg extends RpcService {
    interface hundredseventysevenikpsbxm_2<T> extends RpcService.Callback<T> {
    }
}
