/*
 * Implements the signing API by turning each call into a parameter map and handing it, with the
 * caller's callback, to an rpc client built once in the constructor. Every map starts from the
 * common parameters for the stored context and then gains the call's own keys; optional values are
 * added only when non-empty or positive. In sign, cancelSign and pollSignStatus, a channel id
 * equal to StatusCodes.code194 also gets sign_scene set to 1. Results reach the caller only
 * through the callback, because the rpc method's return value is discarded.
 */
package com.didi.payment.sign.sdk.server;

import android.content.Context;
import android.text.TextUtils;

import com.didi.payment.base.utils.HostUtil;
import com.didi.payment.base.utils.ParamsUtil;
import com.didi.payment.sign.sdk.open.status.StatusCodes;
import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.hundredseventysevendoeoz;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;

import java.util.HashMap;

public class SignApiImpl implements SignApi {
    /**
     * Created once per instance and shared by all four calls.
     */
    private SignRpc rpcClient;
    private Context context;
    public static final String bindType = "bind_type";
    public static final String channelId = "channel_id";
    public static final String pollingTimes = "polling_times";
    public static final String actionType = "action_type";
    public static final String callbackParams = "callback_params";
    public static final String returnUrl = "return_url";
    public static final String signScene = "sign_scene";
    public static final String signChannelAppid = "sign_channel_appid";
    /**
     * signSceneName holds the same string as signScene.
     */
    public static final String signSceneName = "sign_scene";

    public SignApiImpl(Context context) {
        this.context = context;
        SignRpc signApi;
        // A non-empty value from HostUtil becomes the host; a null or empty one falls back to the
        // fixed default below.
        String appId = HostUtil.getPayHost(context);
        String host;
        if(TextUtils.isEmpty(appId)){
            host = "https://wallet.example";
        }else{
            host = appId;
        }
        signApi = new hundredseventysevendoeoz(context)
                .hundredseventysevenikpsbxm(SignRpc.class,
                        host);
        rpcClient = signApi;
    }

    /**
     * Each call starts its map from this result and then puts its own keys into it.
     */
    private HashMap<String, Object> commonParams() {
        return ParamsUtil.getCommonParams(context);
    }


    @Override
    public void sign(int bankChannelId, int transType,String appid, String returnUrl,String callbackParams, final hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignResult> callback) {

        // Example: sign(194, 2, "", null, "x", cb) sends channel_id 194, bind_type 2, sign_scene 1
        // and callback_params "x", and leaves out the appid and return_url keys.
        HashMap paramsMap = commonParams();
        paramsMap.put(SignApiImpl.bindType, transType);
        paramsMap.put(SignApiImpl.channelId, bankChannelId);
        if(!TextUtils.isEmpty(appid)){
            paramsMap.put(SignApiImpl.signChannelAppid,appid);
        }
        if(!TextUtils.isEmpty(returnUrl)){
            paramsMap.put(SignApiImpl.returnUrl,returnUrl);
        }
        if (bankChannelId == StatusCodes.code194) {
            paramsMap.put(SignApiImpl.signScene, 1);
        }
        if(!TextUtils.isEmpty(callbackParams)){
            paramsMap.put(SignApiImpl.callbackParams,callbackParams);
        }
        rpcClient.withholdSign(paramsMap, callback);
    }

    @Override
    public void cancelSign(int bankChannelId, int fromPageType, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignCancelResult> callback) {
        HashMap paramsMap = commonParams();
        paramsMap.put(channelId, bankChannelId);
        // action_type is sent only for a positive page type, so 0 or a negative value omits the
        // key.
        if(fromPageType > 0){
            paramsMap.put(actionType, fromPageType);
        }
        if (bankChannelId == StatusCodes.code194) {
            paramsMap.put(SignApiImpl.signScene, 1);
        }
        rpcClient.withholdCancel(paramsMap, callback);
    }

    @Override
    public void pollSignStatus(int bankChannelId, int times, int fromPageType, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> callback) {
        HashMap paramsMap = commonParams();
        paramsMap.put(channelId, bankChannelId);
        // times is sent as given, with no range check here.
        paramsMap.put(pollingTimes, times);
        if(fromPageType > 0){
            paramsMap.put(actionType, fromPageType);
        }
        if (bankChannelId == StatusCodes.code194) {
            paramsMap.put(SignApiImpl.signScene, 1);
        }
        rpcClient.withholdPollingQuery(paramsMap, callback);
    }

    @Override
    public void querySignInfo(hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> callback) {
        // Sends only the common parameters, with no channel specified.
        HashMap paramsMap = commonParams();
        rpcClient.withholdSignInfo(paramsMap, callback);
    }
}
