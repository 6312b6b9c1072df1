/*
 * Builds the carpool home screen's header list and handles trip publishing and trip status checks.
 * getSfcIndex loads the index, and when that data differs from the stored copy,
 * handleIndexResponse saves it, publishes the tabs, and starts the travel and activity requests.
 * Each of those requests writes its own slice into headListModel. Every callback path ends in
 * generalHeadListData, which rebuilds the whole list from headListModel and posts it. The index
 * data gates the screen: the list stays empty while it is null, and refreshOtherHeadList does
 * nothing until it loads.
 */
package com.didi.sdk.business.core.sfc.home.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.sfc.R
import com.didi.sdk.business.core.sfc.home.api.SFCHomeApi
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.business.core.sfc.home.model.TabItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.HeadListItem
import com.didi.sdk.business.core.sfc.home.model.uimodel.HeadListModel
import com.didi.sdk.business.core.sfc.home.util.SFCHomeInfoManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.utils.ktx.getResString
import com.google.gson.Gson
import kotlinx.coroutines.launch

class SFCHomeViewModel : ViewModel() {

    /**
     * Holds three slices (index data, travel data and activity data) that generalHeadListData
     * merges; a non-null index data is what counts as a successful index load.
     */
    private val headListModel = HeadListModel()

    /**
     * Mixed list of HeadListItem entries; it is posted empty whenever the index data is null.
     */
    private val _headListLiveData = MutableLiveData<List<Any>>()
    val headListLiveData: LiveData<List<Any>> = _headListLiveData

    /**
     * Set true on an index failure and false on a changed index response; an unchanged index
     * response leaves it as it is.
     */
    private val _showNetErrorView = MutableLiveData<Boolean>(false)
    val showNetErrorView: LiveData<Boolean> = _showNetErrorView

    /**
     * Set to null after an index failure, so observers lose the tabs.
     */
    private val _tabList = MutableLiveData<List<TabItem>?>()
    val tabList: LiveData<List<TabItem>?> = _tabList

    /**
     * Not gated on the index load, unlike refreshOtherHeadList; the result is stored but only
     * shown once index data exists.
     */
    fun refreshTravelList() {
        getTravelList()
    }

    fun refreshSfcIndex() {
        getSfcIndex()
    }

    /**
     * Returns early until the index has loaded; otherwise it starts the travel and activity
     * requests side by side, and each one rebuilds the list when it replies.
     */
    fun refreshOtherHeadList() {
        if (sfcIndexLoadSucceed().not()) {
            return
        }
        getTravelList()
        getSfcIndexActs()
    }

    /**
     * Clears the SFCHomeInfoManager cache first, so getHeadInfo runs after the clear during the
     * rebuild.
     */
    fun publishTravelSuccess() {
        SFCHomeInfoManager.clearCache()
        generalHeadListData()
    }

    fun sfcIndexLoadSucceed(): Boolean {
        return headListModel.data != null
    }

    private fun getSfcIndex() {
        viewModelScope.launch {
            SFCHomeApi.getSfcIndex(object : NetRequestCallback<SFCIndexResponse> {
                override fun onReceiveResponse(id: String?, response: SFCIndexResponse?) {
                    // A non-zero errno or missing data takes the error path, which clears the
                    // index data, the tabs and the list.
                    if (response == null || response.errno != 0 || response.data == null) {
                        onReceiveError(id, response)
                        return
                    }
                    // Compares the serialized JSON, so an identical payload skips the rebuild and
                    // the follow-up requests; for example, a repeated refresh with unchanged data
                    // sends nothing further and leaves the error flag as it was.
                    if (Gson().toJson(headListModel.data) != Gson().toJson(response.data)) {
                        handleIndexResponse(response)
                    }
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    // Clearing the data also closes the gate, so later refreshOtherHeadList calls
                    // return early and the list is posted empty.
                    _showNetErrorView.value = true
                    headListModel.data = null
                    _tabList.value = null
                    generalHeadListData()
                }
            })
        }
    }

    private fun handleIndexResponse(response: SFCIndexResponse?) {
        _showNetErrorView.value = false
        headListModel.data = response?.data
        _tabList.value = response?.data?.tabList
        generalHeadListData()
        // Must come after the data assignment, because refreshOtherHeadList checks data != null
        // and would otherwise return without requesting.
        refreshOtherHeadList()
    }

    private fun getTravelList() {
        viewModelScope.launch {
            SFCHomeApi.getTravelList(object : NetRequestCallback<SFCTravelResponse> {
                override fun onReceiveResponse(id: String?, response: SFCTravelResponse?) {
                    // errno is not checked here; a null response or null data replaces the old
                    // trips with nothing.
                    headListModel.travelData = response?.data
                    generalHeadListData()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    headListModel.travelData = null
                    generalHeadListData()
                }
            })
        }
    }

    private fun getSfcIndexActs() {
        viewModelScope.launch {
            SFCHomeApi.getSfcActs(object : NetRequestCallback<SFCActResponse> {
                override fun onReceiveResponse(id: String?, response: SFCActResponse?) {
                    // Same rule as the travel slice: a null response clears the activities.
                    headListModel.actData = response?.data
                    generalHeadListData()
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    headListModel.actData = null
                    generalHeadListData()
                }
            })
        }
    }

    /**
     * 发布行程，通过 block 回调是否成功及返回的行程信息
     */
    fun publishTravel(params: Map<String, Any?>, block: (success: Boolean, travelId: String) -> Unit) {
        viewModelScope.launch {
            SFCHomeApi.publishTravel(params, object : NetRequestCallback<SFCPublishTravelResponse> {

                override fun onReceiveResponse(id: String?, response: SFCPublishTravelResponse?) {
                    // Success depends only on errno being 0; data may still be null, which yields
                    // an empty travelId.
                    val success = response != null && response.errno == 0
                    val travelId = response?.data?.travelId ?: ""
                    // The second argument is the new trip's travel id; it is an empty string when
                    // the response or its data is null. The block runs before any toast is shown.
                    block.invoke(success, travelId)
                    // Shows a toast only on failure and only when CarStatusManager does not
                    // intercept the data; the server errmsg is used if it is non-empty, otherwise
                    // the resource tip.
                    if (success.not() && CarStatusManager.getInstance()
                            .isIntercept(response?.data).not()
                    ) {
                        val errMsg = if (StringUtils.isEmpty(response?.errmsg).not()) {
                            response?.errmsg
                        } else {
                            getResString(R.string.hh_sfc_home_publish_travel_fail_tip)
                        }
                        ToastHelper.getInstance().showToast(errMsg)
                    }
                    // Tracking runs on both paths; on the error path the errno may be null and is
                    // then recorded as -1.
                    addTrackEvent(response?.errno)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    ToastHelper.getInstance().showToast(response?.errmsg)
                    block.invoke(false, "")
                    addTrackEvent(response?.errno)
                }
            })
        }
    }

    fun addTrackEvent(code: Int?) {
        // A null code is recorded as -1.
        Tracker.getInstance().trackEvent("hh_tech_sfc_publish_travel_result_ck", mapOf("code" to (code ?: -1)))
    }

    fun checkTravelStatus(
        travelId: String,
        block: (success: Boolean, travelStatus: Int?, tip: String?) -> Unit
    ) {
        // The loading dialog is shown before the launch and hidden in both callbacks before the
        // block runs.
        DialogManager.getInstance().showLoading()
        viewModelScope.launch {
            SFCHomeApi.checkTravelStatus(travelId, object : NetRequestCallback<CheckTravelStatusResponse> {
                override fun onReceiveResponse(id: String?, response: CheckTravelStatusResponse?) {
                    DialogManager.getInstance().hideLoading()
                    val success = response != null && response.errno == 0
                    val travelStatus = response?.data?.travelStatus
                    // The tip is the server errmsg even when the call succeeds.
                    block.invoke(success, travelStatus, response?.errmsg)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    DialogManager.getInstance().hideLoading()
                    block.invoke(false, null, response?.errmsg)
                }
            })
        }
    }

    private fun generalHeadListData() {
        val headList = ArrayList<Any>()
        val indexData = headListModel.data
        // Without index data the list is posted empty, even if travel or activity data is held.
        if(indexData == null) {
            _headListLiveData.value = headList
            return
        }
        val headInfo = SFCHomeInfoManager.getHeadInfo(indexData)

        // Order is head info, then service info if present, then one item per trip, then one
        // activity item holding the whole list if it is non-empty; for example, servInfo, 2 trips
        // and 3 activities give 5 items.
        headList.add(HeadListItem.HeadInfoItem(headInfo))
        indexData.servInfo?.let {
            headList.add(HeadListItem.ServInfoItem(it))
        }
        headListModel.travelData?.list?.forEach {
            headList.add(HeadListItem.TravelItem(it))
        }
        headListModel.actData?.list?.let {
            if (it.isNotEmpty()) {
                headList.add(HeadListItem.ActItem(it))
            }
        }

        _headListLiveData.value = headList
    }
}
