/*
 * Declares the home module's service contract. It covers setup with a Context, sending and
 * cancelling requests, a Fragment to show, lifecycle hooks, HomeInfo published through LiveData,
 * listener registration, and calendar notices. HomeFacade obtains an implementation through
 * ServiceLoader.
 */
package com.didi.sdk.business.core.home.api;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn.ApiRequest;
import com.didi.sdk.business.core.home.api.listener.HomeListener;
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo;
import com.didi.sdk.business.core.home.api.model.HomeInfo;
import com.didichuxing.foundation.service.annotation.ApiInfo;

@ApiInfo
public interface HomeApi {
    void init(Context context);

    void sendRequest(ApiRequest<?> request);

    void cancelRequest(ApiRequest<?> request);

    Fragment getFragment();

    void onResume();

    void destroy();

    void setInfo(HomeInfo info);

    LiveData<HomeInfo> getNoticeLiveData();

    void addListener(HomeListener listener);

    void removeListener(HomeListener listener);

    void clear();

    void showNotice(CalendarNoticeInfo info, Callback  cb);

    /**
     * Receives the outcome of showNotice as a boxed Boolean, so the value passed can be null as
     * well as true or false.
     */
    interface Callback {
        void onResult(Boolean triggeredHh);
    }
}
