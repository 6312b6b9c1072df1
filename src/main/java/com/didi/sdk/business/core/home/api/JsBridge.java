/*
 * Declares a bridge contract: init, registering a HomeBridge.Handler, binding a name to a Context,
 * executing a URL or invoking a method by name with a request code, and resume and release hooks;
 * outcomes come back through Callback as untyped Objects.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import com.didichuxing.foundation.service.annotation.ApiInfo;

import kotlin.jvm.hundredseventysevengrhoun;

@ApiInfo
public interface JsBridge {
    interface Callback {
        void onSuccess(Object result);

        void onFailure(Object error);
    }

    @hundredseventysevengrhoun
    void init();

    @hundredseventysevengrhoun
    void register(HomeBridge.Handler bridge);

    @hundredseventysevengrhoun
    void bind(String name, Context context);

    @hundredseventysevengrhoun
    void execute(String url, Callback callback);

    @hundredseventysevengrhoun
    void invoke(String methodName, int requestCode, Callback callback);

    @hundredseventysevengrhoun
    void onResume();

    @hundredseventysevengrhoun
    void release();
}
