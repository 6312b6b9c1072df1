/*
 * Keeps a process-wide table that maps each container's rootViewTag to its named DRNFunction
 * handlers. Containers register and unregister the whole handler map for one tag at a time.
 * invokeLocalEvent parses a JSON request, looks up the handler for its tag and event name, and
 * hands the handler the eventParam and callback. Lookup failures come back as a JSONObject with
 * errCode -1 and an errMsg instead of an exception.
 */
package com.didi.drn.localevent

import com.didi.drn.api.DRNFunction
import com.didi.drn.api.DRNFunctionCallback
import com.didi.drn.util.DRNLogger
import org.json.JSONException
import org.json.JSONObject

/**
 * description : 本地事件管理器
 */
object LocalEventModule {

    private const val TAG = "LocalEvent"

    /**
     * 存储的本地事件
     * Key , 容器的rootViewTag
     */
    private val sLocalEventMap = mutableMapOf<Int, Map<String, DRNFunction>>()

    /**
     * 注册本地事件
     * @param rootViewTag , 容器的rootViewTag
     * @param functionMap , 本地事件
     */
    fun registerLocalEvent(rootViewTag: Int, functionMap: Map<String, DRNFunction>) {
        // Registering again for the same tag replaces the earlier map as a whole; the two maps are
        // not merged.
        sLocalEventMap[rootViewTag] = functionMap
    }

    /**
     * 取消本地事件注册
     * @param rootViewTag, 容器的rootViewTag
     */
    fun unRegisterLocalEvent(rootViewTag: Int) {
        // Removing a tag that was never registered leaves the table unchanged.
        sLocalEventMap.remove(rootViewTag)
    }

    /**
     * 调用本地事件
     * @param params , js调用参数
     * @param callback , JS回调
     */
    @Throws(JSONException::class)
    fun invokeLocalEvent(params: String, callback: DRNFunctionCallback): JSONObject {
        DRNLogger.logd(TAG, "invokeLocalEvent() called with: param = $params")
        // A params string that is not a JSON object throws JSONException to the caller.
        val paramJson = JSONObject(params)
        // A missing rootViewTag becomes -1, which the next check rejects, so a container whose tag
        // is actually -1 cannot be reached.
        val rootViewTag = paramJson.optInt("rootViewTag", -1)
        val localEvent = paramJson.optString("localEvent", "")
        // This is null when eventParam is absent or is not an object, and it is passed on
        // unchanged.
        val eventParam = paramJson.optJSONObject("eventParam")
        val result = JSONObject()
        if (rootViewTag == -1 || localEvent.isEmpty()) {
            result.put("errCode", -1)
            result.put("errMsg", "rootViewTag or localEvent is illegal")
            return result
        }
        val rootEvents = sLocalEventMap[rootViewTag]
        if (rootEvents == null) {
            DRNLogger.logd(TAG, "invokeLocalEvent can not find rootViewTag")
            result.put("errCode", -1)
            result.put("errMsg", "can not find rootViewTag")
            return result
        }
        val function = rootEvents[localEvent]
        if (function == null) {
            DRNLogger.logd(TAG, "invokeLocalEvent can not find localEvent")
            result.put("errCode", -1)
            result.put("errMsg", "can not find localEvent")
            return result
        }
        // If the handler returns null, the caller gets an empty JSONObject with no errCode.
        return function.invoke(eventParam, callback) ?: result
    }
}
