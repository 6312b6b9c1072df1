package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.didi.sdk.foundation.net.hundredseventysevenikpsbxm.PrivacyParamRemover;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends NetRequests over okhttp: adds the token and common params, drops the privacy params of
 * matching urls, and hands the JSON answer, parsed as the callback's type, to the callback on the
 * request's thread. Every answer that parses goes to onReceiveResponse, errno and all; onReceiveError
 * hears only when no answer could be had or parsed.
 */
public final class NetManager {
    private static final NetManager instance = new NetManager();

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build();
    /**
     * A cached pool, so each send gets its own thread when none is idle. Slow calls do not queue
     * behind one another.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    private NetManager() {
    }

    public static NetManager getInstance() {
        return instance;
    }

    /** A host as a base url: https:// is added when no scheme is given, a trailing slash dropped. */
    public static String hostOf(String host) {
        // Null or empty gives an empty string, not a url.
        if (host == null || host.isEmpty()) {
            return "";
        }
        String url = host.contains("://") ? host : "https://" + host;
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** Sends in the background; the callback, if any, is told on the request's thread. */
    public Object send(final NetRequest request, final NetRequestCallback<?> callback) {
        executor.execute(() -> execute(request, callback));
        // Always null; the answer arrives only through the callback.
        return null;
    }

    /** Another name of {@link #send}, as some callers know it. */
    public Object request(NetRequest request, NetRequestCallback<?> callback) {
        return send(request, callback);
    }

    /**
     * Sends on the calling thread and returns the parsed answer, or null on error; called on the
     * main thread, it sends in the background as {@link #send} does and returns null.
     */
    public <T> Object execute(NetRequest request, NetRequestCallback<T> callback) {
        // Android forbids blocking network I/O on the main thread. Main-thread callers are
        // switched to send and get null back.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return send(request, callback);
        }
        String id = request.getId();
        NetRequestConfig config = NetComponent.getInstance().getRequestConfig();
        String url = request.getUrl(config == null ? null : config.getBaseUrl());
        Map<String, Object> params = new LinkedHashMap<>();
        if (request.isCommonParamsEnabled() && config != null) {
            // Common params go in first, so a request param with the same key overrides them, and
            // the token overrides both.
            params.putAll(config.getCommonParams());
        }
        params.putAll(request.getParams());
        if (request.getToken() != null) {
            params.put("token", request.getToken());
        }
        // Applied to the merged map, so the removal covers params from every source above.
        Map<String, Object> sent = PrivacyParamRemover.removePrivacyParam(params, url);
        String body;
        try {
            body = call(url, request.getRequestType(), sent, request.isRetry());
        } catch (IOException | IllegalArgumentException e) {
            deliverError(request, callback, id, new BaseNetResponse(BaseNetResponse.ERRNO_NETWORK, e.getMessage()));
            return null;
        }
        Type type = responseType(callback);
        try {
            // An empty body gives a null tree, and Gson then yields null for a typed callback.
            JsonElement json = body.isEmpty() ? null : JsonParser.parseString(body);
            // String and Object callbacks get the raw body. The tree is still built, so a body
            // JsonParser rejects goes to onReceiveError for them too.
            Object result = type == String.class || type == Object.class ? body : gson.fromJson(json, type);
            deliver(request, () -> {
                if (callback != null) {
                    @SuppressWarnings("unchecked") T value = (T) result;
                    callback.onReceiveResponse(id, value);
                }
            });
            // Returned on this thread, even when the callback is posted to the main thread.
            return result;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            deliverError(request, callback, id, new BaseNetResponse(BaseNetResponse.ERRNO_NETWORK, "bad response: " + e.getMessage()));
            return null;
        }
    }

    private String call(String url, NetRequestType type, Map<String, Object> params, boolean retry) throws IOException {
        Request.Builder builder = new Request.Builder();
        // GET puts the params in the query string. Every other type sends them as a form body.
        if (type == NetRequestType.GET) {
            HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values are sent via String.valueOf, so a nested map or list goes as its toString
                // text.
                httpUrl.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(httpUrl.build()).get();
        } else {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            builder.url(url).post(form.build());
        }
        Request httpRequest = builder.build();
        try {
            return read(client.newCall(httpRequest).execute());
        } catch (IOException e) {
            // Retries exactly once, and only on IOException. A non-2xx status also counts, since
            // read throws for it, and a POST is then sent a second time.
            if (!retry) {
                throw e;
            }
            return read(client.newCall(httpRequest).execute());
        }
    }

    /**
     * Closes the response on every path, including a failed status.
     */
    private static String read(Response response) throws IOException {
        try (Response r = response) {
            if (!r.isSuccessful()) {
                throw new IOException("HTTP " + r.code());
            }
            ResponseBody body = r.body();
            // A missing body reads as empty, which execute turns into a null answer.
            return body == null ? "" : body.string();
        }
    }

    private <T> void deliverError(NetRequest request, NetRequestCallback<T> callback, String id, BaseNetResponse error) {
        if (callback != null) {
            deliver(request, () -> callback.onReceiveError(id, error));
        }
    }

    private void deliver(NetRequest request, Runnable action) {
        // On the main thread already, or for a non-MAIN request, the callback runs at once. Only a
        // MAIN request finishing in the background is posted.
        if (request.getThreadType() == ThreadType.MAIN && Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(action);
        } else {
            action.run();
        }
    }

    /**
     * The T of the callback's NetRequestCallback<T> (or of its other name ResponseListener<T>), a type
     * variable read from the subclass's generic superclass, or BaseNetResponse when it can't be read.
     */
    static Type responseType(Object callback) {
        // A null callback gets no answer, so here the type only shapes execute's return value.
        if (callback == null) {
            return BaseNetResponse.class;
        }
        Type named = null;
        // Walks up the superclasses. named is the generic superclass seen from the class below c,
        // i.e. how that subclass filled in c's type variables. For A extends B<User> with B<T>
        // implementing NetRequestCallback<T>, at B the arg T maps through B<User> to User.
        for (Class<?> c = callback.getClass(); c != null && c != Object.class; named = c.getGenericSuperclass(), c = c.getSuperclass()) {
            // Only interfaces declared directly on a class are read, not those inherited through
            // other interfaces. That is why ResponseListener is matched by name.
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && (((ParameterizedType) type).getRawType() == NetRequestCallback.class
                        || ((ParameterizedType) type).getRawType() == ResponseListener.class)) {
                    Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                    TypeVariable<?>[] variables = c.getTypeParameters();
                    // Only one level is mapped. A variable bound to another variable further up
                    // stays unresolved and falls through to a later match or to BaseNetResponse.
                    for (int i = 0; i < variables.length && named instanceof ParameterizedType; i++) {
                        if (variables[i].equals(arg)) {
                            arg = ((ParameterizedType) named).getActualTypeArguments()[i];
                        }
                    }
                    // Wildcards, generic arrays and unmapped variables are skipped as well.
                    if (arg instanceof Class || arg instanceof ParameterizedType) {
                        return arg;
                    }
                }
            }
        }
        return BaseNetResponse.class;
    }
}
