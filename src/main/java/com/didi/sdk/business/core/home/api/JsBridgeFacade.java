/*
 * Exposes one shared JsBridge whose calls reach the implementation found through ServiceLoader,
 * which is looked up once on first use. No method returns a value, so a missing implementation
 * shows up only as callbacks that are never called.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import com.didichuxing.foundation.service.ServiceLoader;

// Forwards every call to the loaded implementation; calls are ignored when none is available.
public final class JsBridgeFacade implements JsBridge {
    private final JsBridge delegate;

    /**
     * The cast assumes the loaded object implements JsBridge; a null result passes the cast and
     * turns every later call into a no-op.
     */
    private JsBridgeFacade() {
        delegate = (JsBridge) ServiceLoader
                .load(com.didi.sdk.business.core.home.api.JsBridge.class)
                .get();
    }

    /**
     * Holder's static initializer runs once, on the first getInstance() call, so the lookup is
     * lazy and never repeated.
     */
    private static final class Holder {
        static final JsBridgeFacade INSTANCE =
                new JsBridgeFacade();
    }

    public static final JsBridgeFacade getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final void init() {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.init();
        }

    }

    @Override
    public final void register(HomeBridge.Handler bridge) {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.register(bridge);
        }

    }

    @Override
    public final void bind(String name, Context context) {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.bind(name, context);
        }

    }

    /**
     * With no delegate, callback receives neither onSuccess nor onFailure.
     */
    @Override
    public final void execute(String url, Callback callback) {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.execute(url, callback);
        }

    }

    @Override
    public final void invoke(String methodName, int requestCode, Callback callback) {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.invoke(methodName, requestCode, callback);
        }

    }

    @Override
    public final void onResume() {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.onResume();
        }

    }

    @Override
    public final void release() {
        JsBridge delegate = this.delegate;
        if (delegate != null) {
            delegate.release();
        }

    }
}
