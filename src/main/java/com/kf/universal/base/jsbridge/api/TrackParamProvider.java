/*
 * Contract for tracking data: a page name and extra event parameters, both resolved from a
 * Context.
 */
package com.kf.universal.base.jsbridge.api;

import android.content.Context;

import java.util.HashMap;

public interface TrackParamProvider {

    //埋点系统
    //埋点打点业务页面的名字
    public String getPageName(Context context);

    //埋点打点需要的额外参数
    public HashMap<String, Object> getTrackParams(Context context);

}
