/*
 * Base for RPC-backed models: it builds one hundredseventysevendoeoz client from a context, then
 * hands out services and the context through that client.
 */
package com.sdk.poibase;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.hundredseventysevendoeoz;
import com.didichuxing.foundation.rpc.hundredseventysevennxgwsi;
import com.didichuxing.foundation.rpc.hundredseventysevenvnlfbm;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;
import com.didichuxing.foundation.rpc.hundredseventysevenzmtsrcsi;

import java.lang.reflect.Proxy;

public class BaseModel {

    protected hundredseventysevendoeoz rpcClient = null;

    public BaseModel(Context context) {
        // A null context is rejected at once, so a new model always starts with a client; the
        // later null checks matter only if a subclass clears the protected field.
        if(context == null) throw new IllegalArgumentException("baseModel:context空");
        rpcClient = new hundredseventysevendoeoz(context);
    }

    public <P extends hundredseventysevenxaasg> P createService(Class<P> inf, String serviceUrl) {
        hundredseventysevenxaasg rpcService = rpcClient.hundredseventysevenikpsbxm(inf, serviceUrl);
        RpcInvocationHandler rpcInvocationHandler = new RpcInvocationHandler(rpcService);
        // The proxy implements every interface of the service's class and sends each call to an
        // RpcInvocationHandler that wraps the service; the unchecked cast holds only if inf is
        // among those interfaces.
        return (P) Proxy.newProxyInstance(rpcService.getClass().getClassLoader(), rpcService.getClass().getInterfaces(), rpcInvocationHandler);
    }

    public <S extends hundredseventysevennxgwsi<? extends hundredseventysevenvnlfbm, ? extends hundredseventysevenzmtsrcsi>> S getService(String method) {
        if (TextUtils.isEmpty(method)) {
            return null;
        }
        return rpcClient == null ? null : rpcClient.hundredseventysevenikpsbxm(method);
    }

    public Context getContext() {
        return rpcClient == null ? null : rpcClient.hundredseventysevenikpsbxm();
    }
}
