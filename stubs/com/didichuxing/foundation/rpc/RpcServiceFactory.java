// Stand-in for the platform RPC SDK's plain-named service factory; it builds the same proxy as
// hundredseventysevendoeoz, which sends each call with okhttp and parses the reply with Gson.
package com.didichuxing.foundation.rpc;

import android.content.Context;

public class RpcServiceFactory {
    private final hundredseventysevendoeoz client;

    public RpcServiceFactory(Context context) {
        client = new hundredseventysevendoeoz(context);
    }

    public <T extends RpcService> T newRpcService(Class<T> service, String baseUrl) {
        return hundredseventysevendoeoz.proxy(service, baseUrl);
    }

    public <T extends RpcService> T createRpcService(Class<T> service, String baseUrl) {
        return hundredseventysevendoeoz.proxy(service, baseUrl);
    }
}
