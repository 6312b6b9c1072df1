/*
 * Reads settings under the SPEECH_RES_CONFIG name through SpeechConfigUtil: whether resource
 * download is allowed, whether tracking is on, and which resources to download. The list comes as
 * a JSON string, with SpeechResDefaultConfig.defaultResListConfig as the default. Gson type
 * information turns it into DownloadModel objects.
 */
package com.didi.speech.res.hundredseventysevenikpsbxm

import android.text.TextUtils
import android.util.Log
import com.didi.speech.res.download.DownloadModel
import com.didi.speech.res.hundredseventysevennxgwsi.JsonUtils
import com.didi.speech.res.utils.LogUtils
import com.didi.speech.res.utils.SpeechConfigUtil
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

object SpeechResConfig {

    private const val SPEECH_RES_CONFIG = "Android_detect_res_download"
    private const val KEY_ENABLE_TRACK = "resEnableTrack"
    private const val KEY_RES_LIST = "resList"

    fun allow(): Boolean {
        return SpeechConfigUtil.allow(SPEECH_RES_CONFIG)
    }

    fun enableTrack(): Boolean {
        // Only the value 1 enables tracking, and 1 is also the default. If the parameter is
        // absent, the result is true.
        return SpeechConfigUtil.getParam(SPEECH_RES_CONFIG, KEY_ENABLE_TRACK, 1) == 1
    }

    fun getDownloadResList(): List<DownloadModel> {
        val resConfigList: String =
            SpeechConfigUtil.getParam(SPEECH_RES_CONFIG, KEY_RES_LIST,
                SpeechResDefaultConfig.defaultResListConfig
            )
        // The anonymous TypeToken subclass keeps the List<DownloadModel> element type, which
        // erasure would otherwise drop.
        val resConfigType = object : TypeToken<List<DownloadModel>>() {}.type
        val resListConfig = convertJSON<DownloadModel>(resConfigList, resConfigType)
        LogUtils.debug("download res list:$resListConfig")
        return resListConfig
    }

    /**
     * Returns an empty mutable list for empty input, for any Throwable raised while parsing, or
     * for a null parse result, so callers never receive null.
     */
    private fun <T> convertJSON(json: String, type: Type): List<T> {
        if (TextUtils.isEmpty(json)) {
            return mutableListOf()
        }

        var t: List<T>? = null
        try {
            t = JsonUtils.fromJson(json, type)
        } catch (ignore: Throwable) {
            LogUtils.error("config json error:" + Log.getStackTraceString(ignore))
        }

        return t ?: mutableListOf()
    }
}
