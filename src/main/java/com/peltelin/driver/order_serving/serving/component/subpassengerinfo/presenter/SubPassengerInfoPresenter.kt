/*
 * Drives the panel for a follow-on serial order, which starts hidden and is controlled by two
 * local broadcasts. When the show broadcast arrives, the presenter records the serial oid, shows
 * the panel and fetches trip info. It then picks the matching order from that response and uses it
 * to set up the IM contact button. The cancel broadcast hides the panel again. Call setView before
 * onCreatePage, and pair onCreatePage with onDestroyPage so the receiver is registered once and
 * later released.
 */
package com.peltelin.driver.order_serving.serving.component.subpassengerinfo.presenter

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.IMServiceHelper
import com.didi.sdk.business.api.IMServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.ActivityUtils
import com.didi.sdk.tools.utils.StringUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.request.TripOrderInfoRequest
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.ISubPassengerInfoView
import com.peltelin.driver.order_serving.serving.util.PageHost
import com.peltelin.driver.order_serving.serving.util.PageNavigator
import com.peltelin.driver.order_serving.traveldetail.SubTravelDetailActivity
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse
import com.peltelin.driver.util.TrackHelper

class SubPassengerInfoPresenter(context: Context) {

    /**
     * Callback through which getTripOrderInfo reports its lookup result; only
     * mOnGetSerialOrderInfoListener implements it here.
     */
    private interface OnGetOrderInfoListener {
        fun onSuccess(orderInfo: NTripInfoResponse.OrderInfo)
        fun onFail()
    }

    private var mView: ISubPassengerInfoView? = null
    /**
     * Holds STATUS_GONE or STATUS_VISIBLE and gates changeViewByNavStatus, so nav changes are
     * ignored while the panel is hidden.
     */
    private var mVisibleStatus = 0

    /**
     * 当前订单是否是连续单
     */
    private var isSerialOrder = false

    /**
     * 当前连续单的唯一ID
     */
    private var mSerialOid: String? = null

    /**
     * 连续单最新的订单信息
     */
    private var serialOrderInfo: NTripInfoResponse.OrderInfo? = null

    /**
     * Must run before onCreatePage, otherwise the view never receives setPresenter and every
     * null-safe view call is skipped.
     */
    fun setView(view: ISubPassengerInfoView) {
        mView = view
    }

    /**
     * Hides the panel before registering the receiver, so a show broadcast can only make it
     * visible after this reset.
     */
    fun onCreatePage() {
        updateGlobalDataAndView()
        mView?.setPresenter(this)
        registerBroadcast()
    }

    /**
     * serialOrderInfo is non-null only after a lookup found the serial oid, so nothing is
     * refreshed before that or after a failed lookup.
     */
    fun onResumePage() {
        serialOrderInfo?.let {
            IMServiceHelper.getInstance()
                    .refreshIMParams(it)
        }
    }

    private fun updateGlobalDataAndView() {
        mVisibleStatus = STATUS_GONE
        dismissSubPsgView()
    }

    private fun updateGlobalView(title: String) {
        mView?.setSubPsgTitleInfo(title)
    }

    fun changeViewByNavStatus(isNav: Boolean) {
        // Only applies while the serial-order view is shown (mVisibleStatus is STATUS_VISIBLE).
        if (mVisibleStatus == STATUS_VISIBLE) {
            mView?.setViewType(if (isNav) ViewType.NAV_VIEW else ViewType.NOMAl_VIEW)
        }
    }

    private fun dismissSubPsgView() {
        mView?.setViewVisible(View.GONE)
    }

    /**
     * Both callbacks return early when the context, cast to Activity, is reported destroyed, so a
     * late network reply does not touch a dead page.
     */
    private val mOnGetSerialOrderInfoListener = object : OnGetOrderInfoListener {
        override fun onSuccess(orderInfo: NTripInfoResponse.OrderInfo) {
            if (ActivityUtils.isActivityDestroyed(context as? Activity)) {
                return
            }

            /**刷新IM呼叫乘客按钮的等级**/
            refreshIMButton(orderInfo, orderInfo.imControlInfo)
        }

        override fun onFail() {
            if (ActivityUtils.isActivityDestroyed(context as? Activity)) {
                return
            }
            mView?.onFail()
        }

    }

    /**
     * 刷新IM联系乘客按钮
     */
    private fun refreshIMButton(invokeImObject: IMServiceProvider.InvokeImParamsI, imControlInfoParam: IMServiceProvider.ContactBtnControlInfo?) {
        var imControlInfo = imControlInfoParam
        // Without IM, the server's control info is replaced by a fixed ContactBtnControlInfo(3)
        // and no session id is set; otherwise the server value is kept and the session id comes
        // from the order.
        if (!IMServiceHelper.getInstance()
                .isIMAvailable()) {
            imControlInfo = IMServiceProvider.ContactBtnControlInfo(3)
        } else {
            mView?.setIMSessionId(IMServiceHelper.getInstance().getSessionId(invokeImObject))
        }
        mView?.setContactBtnControlInfo(imControlInfo)
    }

    /**
     * Releases the receiver registered in onCreatePage; skipping it keeps this presenter reachable
     * from the broadcast registry.
     */
    fun onDestroyPage() {
        BroadcastUtils.unregister(mReceiver)
    }

    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "action_serial_received_view_show" -> {
                    TrackHelper.trackSerialOrderShow()
                    isSerialOrder = true
                    // The extra may be missing, in which case the panel is still shown but no
                    // fetch is made and the detail page gets a null oid.
                    mSerialOid = intent.getStringExtra("param_serial_strive_oid")
                    mVisibleStatus = STATUS_VISIBLE
                    mView?.setViewVisible(View.VISIBLE)
                    mView?.setSubPsgTitleInfo(context.getString(R.string.hh_main_serial_finish_btn))
                    if (!StringUtil.isEmpty(mSerialOid)) {
                        getTripOrderInfo(mSerialOid!!, mOnGetSerialOrderInfoListener)
                    }
                }
                "action_serial_order_canceled" -> {
                    // Only hides the panel; mSerialOid and serialOrderInfo are kept, so
                    // onResumePage still refreshes IM with the last fetched order.
                    mVisibleStatus = STATUS_GONE
                    mView?.setViewVisible(View.GONE)
                }
            }
        }
    }

    private fun registerBroadcast() {
        BroadcastUtils.register(mReceiver, listOf("action_serial_received_view_show",
                "action_serial_order_canceled"))
    }

    /**
     * 跳转连续单交易详情页
     */
    fun forwardToSubTravelDetailPage(mContext: Context?) {
        // mContext must be a PageHost or null for the cast to succeed; the travel id is always
        // sent empty.
        TrackHelper.trackSubTravelDetailClick()
        val bundle = Bundle()
        bundle.putString("params_oid", mSerialOid)
        bundle.putString("params_travel_id", "")
        PageNavigator.startPage(SubTravelDetailActivity::class.java, bundle, mContext as PageHost?)
    }

    private fun getTripOrderInfo(oid: String, listener: OnGetOrderInfoListener) {
        val request = TripOrderInfoRequest()
        request.execute(oid, "", object : NetRequestCallback<NTripInfoResponse> {
            override fun onReceiveResponse(orderId: String?, `object`: NTripInfoResponse?) {
                // A null body or nonzero errno fails the lookup and drops any cached order, so IM
                // is not refreshed with stale data.
                if (`object` == null || `object`.errno != 0) {
                    listener.onFail()
                    serialOrderInfo = null
                    return
                }
                var orderInfo: NTripInfoResponse.OrderInfo? = null
                val order_list = `object`.travel_list?.order_list
                if (order_list != null) {
                    // Linear search, first match wins: with oids [A, B] and oid B, B is chosen;
                    // with no match orderInfo stays null.
                    for (info in order_list) {
                        //找到当前订单的详情接口
                        if (info.getOid() == oid) {
                            orderInfo = info
                            break
                        }
                    }
                }
                // Assigned before the listener runs, even when null, so a response lacking the oid
                // also clears the old cache.
                serialOrderInfo = orderInfo
                if (orderInfo == null) {
                    listener.onFail()
                    return
                }
                listener.onSuccess(orderInfo)
            }

            // Transport errors take the same path as a bad response: report failure, then clear
            // the cache.
            override fun onReceiveError(errType: String?, response: BaseNetResponse?) {
                listener.onFail()
                serialOrderInfo = null
            }
        })
    }

    companion object {
        const val STATUS_GONE = 0
        const val STATUS_VISIBLE = 1
    }
}
