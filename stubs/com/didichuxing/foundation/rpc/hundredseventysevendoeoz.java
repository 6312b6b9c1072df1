// Stand-in for the platform RPC SDK's client factory (obfuscated name kept), handing on to okhttp and
// Gson. A service is a java.lang.reflect.Proxy that sends each call in the background to the base URL
// plus the interface's and method's paths (setHost, or the system property rpc.host, replaces the
// URL's scheme, host and port): the map argument goes as a JSON body (Gson serializer) or a form
// body (any other) when the method is marked POST or has a body parameter, else in the query of a
// GET. The reply is parsed with Gson into the callback's result type (a String callback gets the
// text), and the callback runs on the thread its parameter names (main by default); a transport
// error, an HTTP error or an unparsable reply is onFailure. The interface's timeout is the call's.
package com.didichuxing.foundation.rpc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didichuxing.foundation.net.rpc.http.hundredseventysevenikpsbxm.hundredseventysevenhjahdy;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevengrhoun;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenguhjdjtny;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevennnzkkf;
import com.didichuxing.foundation.rpc.annotation.hundredseventysevenrlbthmrn;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.AnnotatedElement;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class hundredseventysevendoeoz {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static volatile String host = System.getProperty("rpc.host");

    private final Context context;

    public hundredseventysevendoeoz(Context context) {
        this.context = context;
    }

    /** Points every service at this scheme, host and port (e.g. "http://127.0.0.1:8080"); null: the base URLs' own. */
    public static void setHost(String schemeHostPort) {
        host = schemeHostPort;
    }

    public <T extends hundredseventysevenxaasg> T hundredseventysevenikpsbxm(Class<T> service, String baseUrl) {
        return proxy(service, baseUrl);
    }

    /** The context the client was made with. */
    public Context hundredseventysevenikpsbxm() {
        return context;
    }

    /** The remote call of that method: a bare request carries nothing to send, so every call fails. */
    @SuppressWarnings("unchecked")
    public <S extends hundredseventysevennxgwsi<? extends hundredseventysevenvnlfbm, ? extends hundredseventysevenzmtsrcsi>> S hundredseventysevenikpsbxm(String method) {
        hundredseventysevennxgwsi<hundredseventysevenvnlfbm, hundredseventysevenzmtsrcsi> rpc = request -> {
            throw new IOException("no request body for " + method);
        };
        return (S) rpc;
    }

    @SuppressWarnings("unchecked")
    static <T> T proxy(Class<T> service, String baseUrl) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                (self, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return objectMethod(self, method, args);
                    }
                    send(service, baseUrl, method, args == null ? new Object[0] : args);
                    return null;
                });
    }

    private static void send(Class<?> service, String baseUrl, Method method, Object[] args) {
        Object params = null;
        RpcService.Callback<?> callback = null;
        Type result = Object.class;
        boolean post = method.isAnnotationPresent(hundredseventysevenhjahdy.class), main = true;
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; i < args.length; i++) {
            if (RpcService.Callback.class.isAssignableFrom(method.getParameterTypes()[i])) {
                callback = (RpcService.Callback<?>) args[i];
                Type type = method.getGenericParameterTypes()[i];
                if (type instanceof ParameterizedType) result = ((ParameterizedType) type).getActualTypeArguments()[0];
                for (Annotation a : annotations[i]) {
                    if (a instanceof TargetThread) main = ((TargetThread) a).value() == ThreadType.MAIN;
                    if (a instanceof com.didichuxing.foundation.rpc.annotation.hundredseventysevenzmtsrcsi) main = ((com.didichuxing.foundation.rpc.annotation.hundredseventysevenzmtsrcsi) a).hundredseventysevenikpsbxm() == ThreadType.MAIN;
                }
                continue;
            }
            params = args[i];
            for (Annotation a : annotations[i]) {
                post |= a instanceof BodyParameter || a instanceof hundredseventysevenrlbthmrn;
            }
        }
        String url = baseUrl + path(service) + path(method);
        if (host != null) url = url.replaceFirst("^\\w+://[^/]*", host);
        Map<?, ?> map = params instanceof Map || params == null ? (Map<?, ?>) params : GSON.fromJson(GSON.toJson(params), Map.class);
        Request.Builder request = new Request.Builder();
        try {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            if (!post) {
                if (map != null) map.forEach((k, v) -> { if (v != null) query.addQueryParameter(String.valueOf(k), text(v)); });
            } else if (serializer(service, method) == com.didichuxing.foundation.gson.hundredseventysevenikpsbxm_2.class) {
                request.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), GSON.toJson(map)));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                if (map != null) map.forEach((k, v) -> { if (v != null) form.add(String.valueOf(k), text(v)); });
                request.post(form.build());
            }
            request.url(query.build());
        } catch (IllegalArgumentException e) {
            deliver(callback, main, null, new IOException("bad url " + url, e));
            return;
        }
        hundredseventysevengrhoun timeout = service.getAnnotation(hundredseventysevengrhoun.class);
        OkHttpClient client = timeout == null ? CLIENT
                : CLIENT.newBuilder().callTimeout(timeout.hundredseventysevenikpsbxm(), TimeUnit.MILLISECONDS).build();
        RpcService.Callback<?> cb = callback;
        Type type = result;
        boolean onMain = main;
        client.newCall(request.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(cb, onMain, null, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object value = null;
                IOException failure = null;
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    value = type == String.class ? body : GSON.fromJson(body, type);
                    if (value == null) throw new IOException("empty reply");
                } catch (IOException e) {
                    failure = e;
                } catch (RuntimeException e) {
                    failure = new IOException("unparsable reply", e);
                }
                deliver(cb, onMain, value, failure);
            }
        });
    }

    private static String path(AnnotatedElement element) {
        Path path = element.getAnnotation(Path.class);
        hundredseventysevenguhjdjtny named = element.getAnnotation(hundredseventysevenguhjdjtny.class);
        return path != null ? path.value() : named != null ? named.hundredseventysevenikpsbxm() : "";
    }

    private static Class<?> serializer(Class<?> service, Method method) {
        for (AnnotatedElement element : new AnnotatedElement[]{method, service}) {
            if (element.isAnnotationPresent(Serialization.class)) return element.getAnnotation(Serialization.class).value();
            if (element.isAnnotationPresent(hundredseventysevennnzkkf.class)) return element.getAnnotation(hundredseventysevennnzkkf.class).hundredseventysevenikpsbxm();
        }
        return null;
    }

    private static String text(Object value) {
        return value instanceof String ? (String) value : GSON.toJson(value);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void deliver(RpcService.Callback callback, boolean main, Object value, IOException failure) {
        if (callback == null) return;
        Runnable run = () -> {
            if (failure == null) callback.onSuccess(value); else callback.onFailure(failure);
        };
        if (main) new Handler(Looper.getMainLooper()).post(run); else run.run();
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
