/*
 * Adapts the RPC layer's callback to a typed PayServiceCallback: onSuccess casts the payload to
 * BaseResponse and passes it to handleResponse, which on errno 0 parses data into responseClass
 * and reports success, and otherwise forwards errno and errmsg unchanged. Transport failures,
 * unparseable data and any exception while handling all become an Error with code -1 and the
 * localized network-failure text. A null callback only suppresses delivery; logging still happens,
 * labelled with tag.
 */
package com.kf.universal.base.http.callback;

import android.content.Context;

import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;
import com.kf.universal.base.http.model.BaseResponse;
import com.kf.universal.base.http.model.Error;
import com.kf.universal.base.log.LogUtil;
import com.kf.universal.base.utils.JsonUtil;
import com.kf.universal.pay.onecar.R;

import java.io.IOException;

/**
 * 网络请求回调，将响应数据解析为 T 后回调给 {@link PayServiceCallback}
 *
 * @param <T> 响应数据类型
 */
public class HttpCallback<T> implements hundredseventysevenxaasg.hundredseventysevenikpsbxm_2 {
    private static final String TAG = "HttpCallback";

    private final Context context;
    private final Class<T> responseClass;
    private String tag = "";
    private final PayServiceCallback<T> callback;

    public HttpCallback(Context context, Class<T> responseClass, PayServiceCallback<T> callback) {
        this.responseClass = responseClass;
        this.context = context;
        this.callback = callback;
    }

    public void handleResponse(final BaseResponse response) {
        try {
            if (response.errno == 0) {
                // A null data field is parsed as the empty JSON object instead of being treated as
                // an error.
                String data = response.data == null ? "{}" : response.data.toString();
                LogUtil.d(TAG, "success [" + tag + "] : " + data);
                if (callback != null) {
                    final T result = JsonUtil.objectFromJson(data, responseClass);
                    // A parse that yields null is reported as the generic -1 failure, not as
                    // success with null.
                    if (result == null) {
                        callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
                    } else {
                        callback.onSuccess(result);
                    }
                }
            } else {
                LogUtil.d(TAG, "fail [" + tag + "] : " + response.errno + " - " + response.errmsg);
                if (callback != null) {
                    callback.onFail(new Error(response.errno, response.errmsg));
                }
            }
        } catch (Exception e) {
            // Also catches a null response and exceptions thrown by the callback's own onSuccess,
            // turning them into the -1 network-failure error.
            e.printStackTrace();
            if (callback != null) {
                callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
            }
        }
    }

    @Override
    public void onSuccess(Object baseResponse) {
        // The cast sits outside handleResponse's try, so a payload that is not a BaseResponse
        // throws here instead of reaching onFail.
        handleResponse((BaseResponse) baseResponse);
    }

    @Override
    public void onFailure(IOException e) {
        LogUtil.d(TAG, "fail [" + tag + "] : " + e.getMessage());
        if (callback != null) {
            callback.onFail(new Error(-1, context.getString(R.string.universal_net_failed)));
        }
    }
}
