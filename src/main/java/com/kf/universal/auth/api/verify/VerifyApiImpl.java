/*
 * Turns each VerifyApi call into a HashMap of request fields and sends it through one of two
 * VerifyRpc proxies built in the constructor, payRpc for the pay address and commonRpc for the
 * common address. Numeric ids go out as strings. getBindUrl, checkIdentity and checkIdentityV2
 * nest the public parameters from PublicParamUtils under publicParam, listChannels writes its
 * fields straight into that public map, and getUnionId sends no public parameters.
 */
package com.kf.universal.auth.api.verify;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.foundation.rpc.hundredseventysevendoeoz;
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg;
import com.kf.universal.auth.api.verify.bean.BindUrlBean;
import com.kf.universal.auth.api.verify.bean.IdentityBean;
import com.kf.universal.auth.api.verify.bean.UnionIdBean;
import com.kf.universal.auth.api.verify.bean.VerifyBean;
import com.kf.universal.base.utils.PublicParamUtils;

import java.util.HashMap;

public class VerifyApiImpl implements VerifyApi {

    /**
     * Map keys and op type codes used by the request builders; the three OP_TYPE values choose
     * whether open_id, auth_code or open_key carries the caller's value in checkIdentity.
     */
    public static final String PUBLIC_PARAM_KEY = "publicParam";
    public static final String TOKEN_KEY = "token";
    public static final String CHANNEL_ID_KEY = "channel_id";
    public static final String UNIFIED_PRODUCT_ID_KEY = "unifiedProductId";
    public static final String OP_TYPE_KEY = "op_type";
    public static final int OP_TYPE_OPEN_ID = 1;
    public static final String OPEN_ID_KEY = "open_id";
    public static final int OP_TYPE_AUTH_CODE = 2;
    public static final String AUTH_CODE_KEY = "auth_code";
    public static final int OP_TYPE_OPEN_KEY = 3;
    public static final String OPEN_KEY_KEY = "open_key";

    public static final String APP_SOURCE_KEY = "appSource";
    public static final String CODE_KEY = "code";
    public static final String APP_ID_KEY = "app_id";
    public static final String SOURCE_KEY = "source";
    public static final String CALLER_KEY = "caller";
    public static final String PRICE_KEY = "price";
    public static final String PARAMS_KEY = "params";
    public static final String BUSINESS_CHANNEL_LIST_KEY = "businessChannelList";

    private VerifyRpc payRpc;
    private VerifyRpc commonRpc;
    private Context context;
    /**
     * Asks PublicParamUtils for the public parameters on every call instead of keeping them in a
     * field, so each request reads them when it is built.
     */
    private HashMap<String, Object> buildPublicParam() {
        return PublicParamUtils.getPublicParams(context);
    }

    public VerifyApiImpl(Context context) {
        this.context = context;
        // Both proxies come from the same factory call with the same context and differ only in
        // base address; only getUnionId uses commonRpc.
        payRpc = new hundredseventysevendoeoz(context)
                .hundredseventysevenikpsbxm(VerifyRpc.class, "https://pay.service-host.example/web_wallet/passenger/pay");
        commonRpc = new hundredseventysevendoeoz(context).hundredseventysevenikpsbxm(VerifyRpc.class, "https://common.service-host.example");
    }

    @Override
    public void listChannels(hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> callback) {
        // Delegates with null appSource and token, so both keys are present with null values, and
        // unifiedProductId is sent as "0".
        listChannels(null, null, 0, false, 0, callback);
    }

    @Override
    public void listChannels(String appSource, String token, int unifiedProductId, boolean hasCard, int price, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<VerifyBean> callback) {
        // Fields go directly into the public parameter map rather than under publicParam, so a
        // same-named key there is replaced; unifiedProductId 7 is sent as "7".
        HashMap<String, Object> params = buildPublicParam();
        params.put(TOKEN_KEY, token);
        params.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        params.put(APP_SOURCE_KEY, appSource);
        payRpc.listChannels(params, callback);
    }

    @Override
    public void getBindUrl(int payType, String token, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<BindUrlBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TOKEN_KEY, token);
        map.put(CHANNEL_ID_KEY, String.valueOf(payType));
        // Public parameters sit as one nested map under publicParam, beside token and channel_id,
        // which carries payType.
        map.put(PUBLIC_PARAM_KEY, buildPublicParam());
        payRpc.bindChannel(map, callback);
    }


    @Override
    public void checkIdentity(int channelId, String token, int unifiedProductId, int opType, String opValue, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(TOKEN_KEY, token);
        map.put(CHANNEL_ID_KEY, String.valueOf(channelId));
        map.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        // An empty key marks an unknown opType: the default branch leaves it empty, so neither
        // op_type nor a value is added. For example opType 2 sends op_type "2" and auth_code set
        // to opValue, while opType 5 sends only token, channel_id, unifiedProductId and
        // publicParam.
        String key = "";
        switch (opType) {
            case OP_TYPE_OPEN_ID:
                key = OPEN_ID_KEY;
                break;
            case OP_TYPE_AUTH_CODE:
                key = AUTH_CODE_KEY;
                break;
            case OP_TYPE_OPEN_KEY:
                key = OPEN_KEY_KEY;
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(key)) {
            map.put(OP_TYPE_KEY, String.valueOf(opType));
            map.put(key, opValue);
        }
        map.put(PUBLIC_PARAM_KEY, buildPublicParam());
        payRpc.checkIdentity(map, callback);
    }

    @Override
    public void checkIdentityV2(int channelId, int unifiedProductId, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<IdentityBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        // The token is read from PublicParamUtils by name instead of being passed in, which is why
        // this form has no token argument.
        map.put(TOKEN_KEY, PublicParamUtils.getParam(context, "token"));
        map.put(CHANNEL_ID_KEY, String.valueOf(channelId));
        map.put(UNIFIED_PRODUCT_ID_KEY, String.valueOf(unifiedProductId));
        map.put(PUBLIC_PARAM_KEY, buildPublicParam());

        payRpc.checkIdentityV2(map, callback);
    }

    @Override
    public void getUnionId(String appId, String code, hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<UnionIdBean> callback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(CODE_KEY, code);
        // source and caller are fixed strings, and no public parameters are added.
        map.put(SOURCE_KEY, "weixin_mini");
        map.put(CALLER_KEY, "pay_verify");
        map.put(APP_ID_KEY, appId);
        commonRpc.getUnionId(map, callback);
    }
}
