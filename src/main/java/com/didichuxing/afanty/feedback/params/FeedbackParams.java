/*
 * Assembles the key/value parameters for a feedback request from device, app, screen, network and
 * user collectors. There are two shapes. buildInfo gives a base map of request id, object id,
 * user, getHuiduId value, city and business to an InfoParams that also holds device and app
 * fields, then wraps that in a RequestParams with a sequence number. createParams puts everything
 * into one flat ParamMap, adding language, country codes, debug flag, imsi, carrier and custom
 * info. Each call builds a fresh map with a new random request id and the current timestamp, and
 * nothing is kept between calls.
 */
package com.didichuxing.afanty.feedback.params;

import android.text.TextUtils;

import com.didichuxing.afanty.feedback.CustomInfo;
import com.didichuxing.afanty.feedback.collector.DeviceInfo;
import com.didichuxing.afanty.feedback.collector.IdStore;
import com.didichuxing.afanty.feedback.collector.MachineInfo;
import com.didichuxing.afanty.feedback.collector.NetworkInfo;
import com.didichuxing.afanty.feedback.collector.ScreenInfo;
import com.didichuxing.afanty.feedback.collector.SdkInfo;
import com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi.FeedbackUtil;
import com.didichuxing.afanty.hundredseventysevenikpsbxm.hundredseventysevennxgwsi.ParamKeys;
import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;
import com.didichuxing.security.safecollector.CollectorInfo;

import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class FeedbackParams {

    /**
     * 公共请求参数
     */
    private static ParamMap baseParams() {
        // The keys rid and oid are written here as literals rather than as REQUEST_ID_KEY and
        // OBJECT_ID_KEY, so they must be kept equal to those constants by hand.
        ParamMap params = new ParamMap();
        params.put("rid", UUID.randomUUID().toString());
        params.put("oid", IdStore.getOid());
        params.put(ParamKeys.USER_ID_KEY, SwarmUtil.getUserUid());
        params.put(ParamKeys.HUIDUID_KEY, SwarmUtil.getHuiduId());
        params.put(ParamKeys.CITY_ID_KEY, SwarmUtil.getCityId());
        params.put(ParamKeys.BUSINESS_ID_KEY, SwarmUtil.getBusinessId());
        return params;
    }

    /**
     * 基本参数
     */
    private static InfoParams infoParams() {
        InfoParams info = new InfoParams();
        // The base map is handed over through setBaseParams instead of being put alongside the
        // device and app fields below.
        info.setBaseParams(baseParams());

        // Any Throwable from a collector stops the filling at that point. The InfoParams is still
        // returned, holding only the fields put before the failure, possibly without SDK info.
        try {
            // Milliseconds since the epoch, taken when the map is built, not when it is sent.
            info.put(ParamKeys.TIMESTAMP_KEY, new Date().getTime());

            // 设备信息
            info.put(ParamKeys.MACHINE_ID_KEY, MachineInfo.getMachineId());
            info.put(ParamKeys.SMI_KEY, MachineInfo.getSmi());
            info.put(ParamKeys.NETWORK_TYPE_KEY, NetworkInfo.getNetworkType());

            // 客户端信息
            info.put(ParamKeys.APP_NAME_KEY, DeviceInfo.getAppName());
            info.put(ParamKeys.APP_VERSION_KEY, DeviceInfo.getAppVersion());
            info.put(ParamKeys.APP_VERSION_CODE_KEY, DeviceInfo.getAppVersionCode());
            info.put(ParamKeys.OS_TYPE_KEY, "android");
            info.put(ParamKeys.OS_VERSION_KEY, DeviceInfo.getOsVersion());
            info.put(ParamKeys.OS_VERSION_CODE_KEY, FeedbackUtil.getSdkInt());
            info.put(ParamKeys.MODEL_KEY, DeviceInfo.getModel());
            info.put(ParamKeys.B_KEY, DeviceInfo.getBuildId());
            info.put(ParamKeys.SS_KEY, ScreenInfo.getScreenSize());
            info.put(ParamKeys.SI_KEY, ScreenInfo.getScreenDensity());

            // sdk信息
            info.setSdkInfo(SdkInfo.getInfo().getBytes());

        } catch (Throwable tr) {

        }

        return info;
    }

    /**
     * Reads the feedback sequence from IdStore under f_seq, the same string as
     * ParamKeys.FEEDBACK_SEQ_KEY, and puts it beside the InfoParams.
     */
    public static RequestParams buildInfo() {
        InfoParams info = infoParams();
        RequestParams params = new RequestParams();
        params.setInfo(info);
        params.put(ParamKeys.SEQ_KEY, IdStore.getSeq("f_seq"));
        return params;
    }

    /**
     * 参数封装
     */
    public static ParamMap createParams() {
        // There is no try around these collectors, so an exception from any of them except
        // CustomInfo.get reaches the caller and no map is returned.
        ParamMap params = new ParamMap();

        // 时间戳
        params.put(ParamKeys.TIMESTAMP_KEY, new Date().getTime());

        // 设备信息
        params.put(ParamKeys.MACHINE_ID_KEY, MachineInfo.getMachineId());
        params.put(ParamKeys.SMI_KEY, MachineInfo.getSmi());
        params.put(ParamKeys.NETWORK_TYPE_KEY, NetworkInfo.getNetworkType());

        // 客户端信息
        params.put(ParamKeys.APP_NAME_KEY, DeviceInfo.getAppName());
        params.put(ParamKeys.APP_VERSION_KEY, DeviceInfo.getAppVersion());
        params.put(ParamKeys.APP_VERSION_CODE_KEY, DeviceInfo.getAppVersionCode());
        params.put(ParamKeys.OS_TYPE_KEY, "android");
        params.put(ParamKeys.OS_VERSION_KEY, DeviceInfo.getOsVersion());
        params.put(ParamKeys.OS_VERSION_CODE_KEY, FeedbackUtil.getSdkInt());
        params.put(ParamKeys.MODEL_KEY, DeviceInfo.getModel());
        params.put(ParamKeys.B_KEY, DeviceInfo.getBuildId());
        params.put(ParamKeys.SS_KEY, ScreenInfo.getScreenSize());
        params.put(ParamKeys.SI_KEY, ScreenInfo.getScreenDensity());

        // 通用参数
        params.put(ParamKeys.REQUEST_ID_KEY, UUID.randomUUID().toString());
        params.put(ParamKeys.OBJECT_ID_KEY, IdStore.getOid());

        // 用户相关
        params.put(ParamKeys.USER_ID_KEY, SwarmUtil.getUserUid());
        params.put(ParamKeys.PHONE_COUNTRY_CODE_KEY, SwarmUtil.getUserPhoneCountryCode());
        params.put(ParamKeys.CANONICAL_COUNTRY_CODE_KEY, SwarmUtil.getCanonicalCountryCode());
        params.put(ParamKeys.LANG_KEY, SwarmUtil.getLang());

        // The getHuiduId value that baseParams stores under huiduid is stored here under nav.
        params.put(ParamKeys.NAV_KEY, SwarmUtil.getHuiduId());

        // 调试模式
        params.put(ParamKeys.IS_DEBUG_KEY, CollectorInfo.isDebug());

        params.put(ParamKeys.CITY_ID_KEY, SwarmUtil.getCityId());
        params.put(ParamKeys.BUSINESS_ID_KEY, SwarmUtil.getBusinessId());

        // 上报imsi，15位时取前五位作为carrier
        final String imsi = NetworkInfo.getImsi();
        // A null or empty imsi leaves out both the imsi and carrier fields.
        if (!TextUtils.isEmpty(imsi)) {
            params.put(ParamKeys.IMSI_KEY, imsi);
            // Only a 15-character imsi yields a carrier, made of its first five characters; a
            // 14-character one is sent as imsi alone.
            if (imsi.length() == 15) {
                params.put(ParamKeys.CARRIER_KEY, imsi.substring(0, 5));
            }
        }

        // A failure here, or a null or empty map, only leaves out custom_info, because every other
        // field is already in place.
        try {
            Map<String, Object> customInfoList = CustomInfo.get();
            if (customInfoList != null && !customInfoList.isEmpty()) {
                params.put(ParamKeys.CUSTOM_INFO_KEY, customInfoList);
            }
        } catch (Exception e) {
            // 如果没获取到则不需要处理
        }

        return params;
    }
}
