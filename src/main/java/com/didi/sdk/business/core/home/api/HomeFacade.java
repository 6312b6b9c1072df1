/*
 * Gives callers one process-wide HomeApi that can be used whether or not an implementation was
 * found. The constructor looks one up through ServiceLoader a single time, and each method reads
 * that delegate and passes its arguments through unchanged. With no delegate the two getters
 * return null, so callers of getFragment and getNoticeLiveData must handle a null result.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn.ApiRequest;
import com.didi.sdk.business.core.home.api.listener.HomeListener;
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;
import com.didi.sdk.business.core.home.api.model.HomeInfo;
import com.didichuxing.foundation.service.ServiceLoader;

// Forwards every call to the loaded implementation; calls are ignored when none is available.
public final class HomeFacade implements HomeApi {
    /**
     * Set once in the constructor and never reassigned; it may be null when the lookup finds
     * nothing, which is why each method checks it before calling.
     */
    private final HomeApi delegate;

    /**
     * Private so the only instance comes from Holder; the cast assumes whatever get() returns
     * implements HomeApi, otherwise the cast fails while Holder is being initialized.
     */
    private HomeFacade() {
        delegate = (HomeApi) ServiceLoader
                .load(com.didi.sdk.business.core.home.api.HomeApi.class)
                .get();
    }

    /**
     * The JVM runs this static initializer once, on the first getInstance() call, so the lookup
     * waits until it is needed and happens only once even with concurrent callers.
     */
    private static final class Holder {
        static final HomeFacade INSTANCE =
                new HomeFacade();
    }

    public static final HomeFacade getInstance() {
        return Holder.INSTANCE;
    }

    @Override
    public final Fragment getFragment() {
        HomeApi delegate = this.delegate;
        return delegate != null ? delegate.getFragment() : null;        
    }

    @Override
    public final void onResume() {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.onResume();
        }

    }

    @Override
    public final void destroy() {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.destroy();
        }

    }

    @Override
    public final void setInfo(HomeInfo info) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.setInfo(info);
        }

    }

    @Override
    public final LiveData<HomeInfo> getNoticeLiveData() {
        HomeApi delegate = this.delegate;
        return delegate != null ? delegate.getNoticeLiveData() : null;        
    }

    @Override
    public final void addListener(HomeListener listener) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.addListener(listener);
        }

    }

    @Override
    public final void removeListener(HomeListener listener) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.removeListener(listener);
        }

    }

    @Override
    public final void clear() {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.clear();
        }

    }

    /**
     * The callback is handed over as is; with no delegate it is never invoked, so a caller waiting
     * on onResult gets no answer.
     */
    @Override
    public final void showNotice(CalendarNoticeInfo info, Callback listener) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.showNotice(info, listener);
        }

    }

    @Override
    public final void init(Context context) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.init(context);
        }

    }

    @Override
    public final void sendRequest(ApiRequest<?> request) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.sendRequest(request);
        }

    }

    @Override
    public final void cancelRequest(ApiRequest<?> request) {
        HomeApi delegate = this.delegate;
        if (delegate != null) {
            delegate.cancelRequest(request);
        }

    }
}
