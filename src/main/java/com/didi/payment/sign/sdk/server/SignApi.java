package com.didi.payment.sign.sdk.server;

import com.didi.payment.sign.sdk.server.bean.SignCancelResult;
import com.didi.payment.sign.sdk.server.bean.SignResult;
import com.didi.payment.sign.sdk.server.bean.SignStatus;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;

public interface SignApi {


    /**
     * @param bindType sign bind type
     * @param channelId sign channel id
     * @param appid sign channel appId
     * @param returnUrl return url
     */
    void sign(int channelId, int bindType, String appid, String returnUrl,String callbackParams, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignResult> callback);

    /**
     * cancel sign
     */
    void cancelSign(int bankChannelId, int transType, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignCancelResult> callback);

    /**
     * 循环查询，确认用户是否签约成功
     */
    void pollSignStatus(int channelId,int pollingTimes, int fromPageType, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> callback);

    /*
     * 查询用户的签约信息
     */
    void querySignInfo(hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> callback);
}
