/*
 * Fans out three push message types (order cancelled, order paid, travel cancelled) from
 * PushServiceDelegate to any number of OnTravelPushListener instances. Each adapter field forwards
 * its incoming model to every listener in the shared set. registerListener adds to the set and
 * registers the three adapters with the push service, and unregisterListener detaches them once
 * the set becomes empty.
 */
package com.didi.sdk.business.core.sfc.home.util.push

import com.didi.sdk.business.api.push.PushServiceDelegate
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderCancelledDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.OrderPayMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.listener.TravelCancelMsgDiPushListener
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

object SFCTravelPushManager {

    /**
     * A set view over ConcurrentHashMap, so adds and removes can come from different threads, and
     * adding the same listener twice keeps one entry.
     */
    private val travelPushListeners: MutableSet<OnTravelPushListener> =
        Collections.newSetFromMap(ConcurrentHashMap())
    /**
     * Iterates a toList() snapshot, so a listener that registers or unregisters during dispatch
     * does not change who receives this message.
     */
    private val orderCancelledDiPushListener =
        OrderCancelledDiPushListener { model: OrderCancelModel ->
                travelPushListeners.toList().forEach { listener ->
                    listener.onReceiveOrderCancel(model)
                }
        }

    private val orderPayMsgDiPushListener =
        OrderPayMsgDiPushListener { model: OrderPaidModel ->
            travelPushListeners.toList().forEach { listener ->
                listener.onReceiveOrderPaid(model)
            }
        }

    private val travelCancelMsgDiPushListener =
        TravelCancelMsgDiPushListener { model: TravelCancelModel ->
            travelPushListeners.toList().forEach { listener ->
                listener.onReceiveTravelCancel(model)
            }
        }

    /**
     * Sends a travel-cancel event to current listeners without any push message; with no listeners
     * it does nothing.
     */
    fun notifyTravelCancel(model: TravelCancelModel) {
        travelPushListeners.toList().forEach { listener ->
            listener.onReceiveTravelCancel(model)
        }
    }

    fun registerListener(listener: OnTravelPushListener) {
        travelPushListeners.add(listener)
        if (travelPushListeners.isNotEmpty()) {
            PushServiceDelegate.getInstance().registerDPush(orderCancelledDiPushListener)
            PushServiceDelegate.getInstance().registerDPush(orderPayMsgDiPushListener)
            PushServiceDelegate.getInstance().registerDPush(travelCancelMsgDiPushListener)
        }
    }

    /**
     * Removing a listener that is not in the set changes nothing, but if the set is then empty the
     * adapters are still unregistered.
     */
    fun unregisterListener(listener: OnTravelPushListener) {
        travelPushListeners.remove(listener)
        if (travelPushListeners.isEmpty()) {
            PushServiceDelegate.getInstance().unregisterDPush(orderCancelledDiPushListener)
            PushServiceDelegate.getInstance().unregisterDPush(orderPayMsgDiPushListener)
            PushServiceDelegate.getInstance().unregisterDPush(travelCancelMsgDiPushListener)
        }
    }

    /**
     * Default empty bodies let an implementer override only the events it needs.
     */
    interface OnTravelPushListener {
        fun onReceiveOrderCancel(model: OrderCancelModel) {}
        fun onReceiveOrderPaid(model: OrderPaidModel) {}
        fun onReceiveTravelCancel(model: TravelCancelModel) {}
    }
}
