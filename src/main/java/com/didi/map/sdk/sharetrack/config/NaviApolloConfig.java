/*
 * Exposes navigation settings read by key through
 * com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm, with a fresh
 * lookup on every call and nothing cached. The boolean getters return hundredseventysevennnzkkf()
 * of the looked-up object. getSpeak and getTimeout reuse the navi_start_voice_new key. They read
 * their named values through hundredseventysevenjmdkpmqpn() only when that same flag is true;
 * otherwise they return their defaults.
 */
package com.didi.map.sdk.sharetrack.config;

import com.didichuxing.apollo.sdk.hundredseventysevengrhoun;

/**
 * 实时轨迹分享的配置项
 */
public class NaviApolloConfig {

    private static final String KEY_ANCHORPOINT_UPLOAD_TOGGLE = "driver_android_anchorpoint_upload_toggle";
    private static final String KEY_UPLOAD_DRIVER_STATUS_PUSH = "android_upload_driver_status_use_push";
    private static final String KEY_NAVI_START_VOICE = "navi_start_voice_new";

    /**
     * 上传锚点是否开启
     *
     * @return true 开启了上传锚点
     * false 关闭了上传锚点
     */
    public static boolean isAnchorPointUploadEnabled() {
        hundredseventysevengrhoun toggle = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(KEY_ANCHORPOINT_UPLOAD_TOGGLE);
        return toggle.hundredseventysevennnzkkf();
    }

    /**
     * 设备上报司机状态是否走push推送
     *
     * @return true 走push推送
     * false 不走push推送
     */
    public static boolean isPushDriverStatusEnabled() {
        hundredseventysevengrhoun toggle = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(KEY_UPLOAD_DRIVER_STATUS_PUSH);
        return toggle.hundredseventysevennnzkkf();
    }

    /**
     * 车机，司机行程中，是否播放“乘客上车成功”的tts + 蓝牙播报
     *
     * @return true 播放
     * false 不播放
     */
    public static boolean isNaviStartVoiceEnabled() {
        hundredseventysevengrhoun toggle = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(KEY_NAVI_START_VOICE);
        return toggle.hundredseventysevennnzkkf();
    }

    /**
     * 车机，司机行程中，是否tts播放
     * 0、tts + 蓝牙
     * 1、tts (默认)
     *
     * @return
     */
    public static int getVoiceMode() {
        // Fixed at 1, the documented tts-only mode; no key is read.
        return 1;
    }

    /**
     * 是否蓝牙初始化
     */
    public static int getSpeak() {
        hundredseventysevengrhoun toggle = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(KEY_NAVI_START_VOICE);
        if (toggle.hundredseventysevennnzkkf()) {
            // The stored value is cast to Integer, so it must be an int; with the flag on but no
            // speak entry the default is 0.
            return (Integer) toggle.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm("speak", 0);
        }
        return 0;
    }

    /**
     * 蓝牙离开时间
     */
    public static int getTimeout() {
        hundredseventysevengrhoun toggle = com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(KEY_NAVI_START_VOICE);
        if (toggle.hundredseventysevennnzkkf()) {
            // Default 600000 equals the flag-off result below, so an absent entry and a disabled
            // flag give the same timeout.
            return (Integer) toggle.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm("timeout", 600000);
        }
        return 600000;
    }
}
