/*
 * Routes unified-request push JSON to DmcDiPushListener instances, grouped by the integer message
 * types each one targets. Listeners arrive through a ServiceLoader lookup posted from the
 * constructor and through addListener or addListeners. All of them go into one map from type to an
 * insertion-ordered set, guarded by this object's monitor. onReceive reads the JSON "type" field
 * and copies that type's set under the lock. It then calls each listener outside the lock with its
 * own DmcMessage, logging and swallowing any exception so that one failing listener does not stop
 * the rest.
 */
package com.didi.sdk.foundation.push.didi.listener

import androidx.collection.ArrayMap
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMessage
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.HhAbsNormalDiPushListener
import com.didi.sdk.tools.utils.ThreadUtils
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.json.JSONObject

@ServiceProvider(DiPushListener::class)
class HhDmcDiPushListenerInner : HhAbsNormalDiPushListener() {

    override fun getHhPushDataType(): Int {
        return PushMessageType.kPushMessageTypeUnifyReq.value
    }

    override fun onReceive(data: JSONObject?) {
        data?.let {
            // Only the listeners that target the message's type receive it.
            val targets = synchronized(this) { _listeners[data.optInt("type")]?.toList() }
            targets?.forEach {
                performDispatchDmcMsg(it, data)
            }
        }
    }

    private fun <T> performDispatchDmcMsg(listener: DmcDiPushListener<T>, json: JSONObject) {
        try {
            listener.onReceived(DmcMessage(json, listener))
        } catch (e: Exception) {
            PushLogger.e(TAG, "Failed to parse dmc msg body. ${e.localizedMessage}")
        }
    }

    private val _listeners = ArrayMap<Int, MutableSet<DmcDiPushListener<*>>>()

    companion object {
        private const val TAG = "HhDmcDiPushListenerInner"
    }

    // 动态注册监听器。
    @Synchronized
    fun addListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().info(TAG, "添加HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        listener.getTargetMsgTypes().forEach {
            // LinkedHashSet keeps registration order and ignores a listener added twice for the
            // same type.
            _listeners.getOrPut(it) { LinkedHashSet() }.add(listener)
        }
    }

    @Synchronized
    fun addListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { it.let { addListener(it) } }
    }

    @Synchronized
    fun removeListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().info(TAG, "移除HhDmcDiPush监听（动态注册）：${listener.javaClass.name}")
        listener.getTargetMsgTypes().forEach {
            // Sets left empty stay in the map; removing a listener that was never added changes
            // nothing.
            _listeners[it]?.remove(listener)
        }
    }

    // 仅限内部静态注册默认监听器时使用。
    @Synchronized
    private fun addInternalListener(listener: DmcDiPushListener<*>) {
        ApiLogger.getInstance().info(TAG, "添加HhDmcDiPush监听（静态注册）：${listener.javaClass.name}")
        listener.getTargetMsgTypes().forEach {
            _listeners.getOrPut(it) { LinkedHashSet() }.add(listener)
        }
    }

    @Synchronized
    private fun addInternalListeners(handlers: Iterable<DmcDiPushListener<*>>) {
        handlers.forEach { addInternalListener(it) }
    }

    init {
        // 通过ServiceLoader加载声明的监听器并静态注册。
        ThreadUtils.post {
            addInternalListeners(ServiceLoader.load(DmcDiPushListener::class.java))
        }
    }
}
