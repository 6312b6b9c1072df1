/*
 * Declares the verification calls a caller can make: listing channels, getting a bind link,
 * checking identity in two forms and exchanging a code for a union id. Each method returns nothing
 * and hands its result to a callback typed with its bean.
 */
package com.kf.universal.auth.api.verify;

import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;

public interface VerifyApi {
    /**
     * 获取渠道
     */
    void listChannels(hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> callback);

    /**
     * The full form of listChannels; in VerifyApiImpl the no-argument form above calls this one
     * with null strings, zeros and false.
     */
    void listChannels(String appSource, String token, int unifiedProductId, boolean hasCard, int orderId, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> callback);

    /**
     * 获取绑定链接
     */
    void getBindUrl(int payType, String token, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<BindUrlBean> callback);

    void checkIdentity(int channelId, String token, int unifiedProductId, int opType, String opValue, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> callback);

    void checkIdentityV2(int channelId, int unifiedProductId, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> callback);

    void getUnionId(String appId, String code, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<UnionIdBean> callback);
}
