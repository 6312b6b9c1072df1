package com.sdk.poibase;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Passes each call of an address service to the RPC service, logging the method called.
 */
class RpcInvocationHandler implements InvocationHandler {
    private final Object target;

    RpcInvocationHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Logged before the call, so failing calls are logged too.
        MapLog.logDebug("RpcInvocationHandler", "call " + method.getName());
        try {
            // args is null for a method without arguments; Method.invoke accepts that.
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            // Throws the target's own exception, so callers never see the reflection wrapper.
            throw e.getCause();
        }
    }
}
