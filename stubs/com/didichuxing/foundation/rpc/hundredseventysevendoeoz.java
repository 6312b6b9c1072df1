// Stand-in for the platform RPC SDK's client factory (obfuscated name kept). No server is reached:
// a service is a java.lang.reflect.Proxy that records each call (base URL, method, request map) and
// answers its callback with the value a test queued for that method, else with onFailure(IOException).
package com.didichuxing.foundation.rpc;

import android.content.Context;

import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class hundredseventysevendoeoz {

    /** One recorded call. */
    public static final class Call {
        public final String baseUrl;
        public final String method;
        public final Map<?, ?> params;

        Call(String baseUrl, String method, Map<?, ?> params) {
            this.baseUrl = baseUrl;
            this.method = method;
            this.params = params;
        }
    }

    private static final List<Call> CALLS = new ArrayList<>();
    private static final Map<String, Object> ANSWERS = new HashMap<>();

    private final Context context;

    public hundredseventysevendoeoz(Context context) {
        this.context = context;
    }

    public <T extends hundredseventysevenxaasg> T hundredseventysevenikpsbxm(Class<T> service, String baseUrl) {
        return proxy(service, baseUrl);
    }

    /** Queues the answer the next call of the named method gets (a test's own call). */
    public static synchronized void answer(String method, Object value) {
        ANSWERS.put(method, value);
    }

    public static synchronized List<Call> calls() {
        return new ArrayList<>(CALLS);
    }

    public static synchronized void reset() {
        CALLS.clear();
        ANSWERS.clear();
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> service, String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return objectMethod(self, method, args);
                    }
                    Map<?, ?> params = null;
                    Object callback = null;
                    if (args != null) {
                        for (Object arg : args) {
                            if (arg instanceof Map && params == null) {
                                params = (Map<?, ?>) arg;
                            } else if (arg instanceof hundredseventysevenxaasg.hundredseventysevenikpsbxm_2
                                    || arg instanceof RpcService.Callback) {
                                callback = arg;
                            }
                        }
                    }
                    boolean answered;
                    Object value;
                    synchronized (hundredseventysevendoeoz.class) {
                        CALLS.add(new Call(baseUrl, method.getName(), params));
                        answered = ANSWERS.containsKey(method.getName());
                        value = ANSWERS.remove(method.getName());
                    }
                    deliver(callback, answered, value, method.getName());
                    return null;
                });
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(Object callback, boolean answered, Object value, String method) {
        IOException failure = new IOException("no server for " + method);
        if (callback instanceof hundredseventysevenxaasg.hundredseventysevenikpsbxm_2) {
            hundredseventysevenxaasg.hundredseventysevenikpsbxm_2 cb = (hundredseventysevenxaasg.hundredseventysevenikpsbxm_2) callback;
            if (answered) cb.onSuccess(value); else cb.onFailure(failure);
        } else if (callback instanceof RpcService.Callback) {
            RpcService.Callback cb = (RpcService.Callback) callback;
            if (answered) cb.onSuccess(value); else cb.onFailure(failure);
        }
    }

    private static Object objectMethod(Object self, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return self == args[0];
            case "hashCode":
                return System.identityHashCode(self);
            default:
                return "RpcProxy";
        }
    }
}
