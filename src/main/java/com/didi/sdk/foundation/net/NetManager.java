package com.didi.sdk.foundation.net;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.LoginInfo;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the app's API calls over HTTP and hands each answer, parsed from JSON into the type that
 * the callback names, back on the request's thread. An answer whose errno is not 0, and a call
 * that fails, reach {@link NetRequestCallback#onReceiveError}. Read as {@code NetManager.instance},
 * {@code instance()} and {@code getInstance()}.
 */
public final class NetManager {
    public static final NetManager instance = new NetManager();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private NetManager() {
    }

    public static NetManager getInstance() {
        return instance;
    }

    public static NetManager instance() {
        return instance;
    }

    public <T> Call send(final NetRequest request, final NetRequestCallback<T> callback) {
        final String id = request.getApiName();
        final Type type = responseType(callback);
        Call call = client.newCall(toHttpRequest(request));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliverError(request, callback, id, new BaseNetResponse(BaseNetResponse.ERRNO_CALL_FAILED, e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        deliverError(request, callback, id, new BaseNetResponse(BaseNetResponse.ERRNO_CALL_FAILED, "HTTP " + response.code()));
                        return;
                    }
                    T result = gson.fromJson(body.string(), type);
                    if (result instanceof BaseNetResponse && !((BaseNetResponse) result).isSuccess()) {
                        deliverError(request, callback, id, (BaseNetResponse) result);
                    } else {
                        deliver(request, () -> callback.onReceiveResponse(id, result));
                    }
                } catch (IOException | RuntimeException e) {
                    deliverError(request, callback, id, new BaseNetResponse(BaseNetResponse.ERRNO_CALL_FAILED, e.getMessage()));
                }
            }
        });
        return call;
    }

    private Request toHttpRequest(NetRequest request) {
        String base = request.getUrl() != null ? request.getUrl() : LoginInfo.getInstance().getBaseUrl();
        HttpUrl url = HttpUrl.get(base).newBuilder().addPathSegments(request.getApiName()).build();
        if (request.getRequestType() == NetRequestType.GET) {
            HttpUrl.Builder withQuery = url.newBuilder();
            for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
                withQuery.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
            }
            return new Request.Builder().url(withQuery.build()).get().build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : request.getParams().entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private <T> void deliverError(NetRequest request, NetRequestCallback<T> callback, String id, BaseNetResponse error) {
        if (callback != null) {
            deliver(request, () -> callback.onReceiveError(id, error));
        }
    }

    private void deliver(NetRequest request, Runnable runnable) {
        if (request.getThreadType() == ThreadType.MAIN) {
            mainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /** The type argument that the callback's class gives NetRequestCallback; else BaseNetResponse. */
    private static Type responseType(NetRequestCallback<?> callback) {
        for (Class<?> c = callback == null ? null : callback.getClass(); c != null; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == NetRequestCallback.class) {
                    Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
                    if (argument instanceof Class || argument instanceof ParameterizedType) {
                        return argument;
                    }
                }
            }
        }
        return BaseNetResponse.class;
    }
}
