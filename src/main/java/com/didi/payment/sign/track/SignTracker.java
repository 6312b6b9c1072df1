/*
 * Sends analytics events through OmegaSDK. The two track overloads add the passenger and city ids
 * from ParamsUtil's user info to the map before sending. trackBindError picks an event name from
 * the channel id and sends only errMsg.
 */
package com.didi.payment.sign.track;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.ParamsUtil;
import com.didi.payment.sign.sdk.open.status.StatusCodes;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * sign模块的埋点类
 */
public class SignTracker {

    /**
     * Starts from an empty map, so the event carries only the two user fields.
     */
    public static void track(Context context, String type){
        Map<String,Object> params = new HashMap<String,Object>();
        track(context,type,params);
    }

    public static void track(Context context, String type, Map<String,Object> params){
        Map<String,Object> userInfo = ParamsUtil.getUserInfo(context);
        // Writes into the caller's map, so a reused map keeps these entries; a value is null when
        // uid or city_id is absent from the user info.
        params.put(TrackConstants.ParamKeys.passengerId,userInfo.get("uid"));
        params.put(TrackConstants.ParamKeys.cityId,userInfo.get("city_id"));
        OmegaSDK.trackEvent(type,params);
    }

    /**
     * 签约绑卡的失败埋点
     */
    public static void trackBindError(int channelId,String errMsg){
        String eventName = null;
        switch (channelId){
            case StatusCodes.code194:
                //微信
                eventName = TrackConstants.EventNames.passwordFreeWechatBindError;
                break;
            case StatusCodes.code134:
                //支付宝
                eventName = TrackConstants.EventNames.passwordFreeAlipayBindError;
                break;
            case StatusCodes.code133:
                eventName = TrackConstants.EventNames.passwordFreeWechatBindError;
                break;
            default:
                break;
        }
        // Channels other than 194, 134 and 133, such as 183 or 408, leave eventName null and send
        // nothing.
        if(!TextUtils.isEmpty(eventName)){
            Map<String,Object> params = new HashMap<String,Object>();
            params.put("errMsg", errMsg);
            OmegaSDK.trackEvent(eventName,"",params);
        }
    }
}
