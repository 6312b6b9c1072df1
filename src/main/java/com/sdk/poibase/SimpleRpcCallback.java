/*
 * Adapts the RPC callback interface hundredseventysevenxaasg.hundredseventysevenikpsbxm_2 by
 * forwarding onSuccess to handleSuccess and onFailure to handleFailure, both of which subclasses
 * implement.
 */
package com.sdk.poibase;

import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;

import java.io.IOException;

public abstract class SimpleRpcCallback<T> implements hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<T> {

    @Override
    public void onSuccess(T resp) {
        handleSuccess(resp);
    }

    @Override
    public void onFailure(IOException e) {
        handleFailure(e);
    }

    public abstract void handleFailure(IOException e);

    public abstract void handleSuccess(T resp);
}
