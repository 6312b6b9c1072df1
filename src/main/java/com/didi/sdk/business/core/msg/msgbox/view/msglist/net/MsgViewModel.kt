/*
 * Loads one tab's message list a page at a time through MsgTabRequest and publishes the results as
 * LiveData: the list, tabs, empty state, loading, refresh and footer type. requestListWithTabs
 * stores the page, refresh type and tab, then starts the request, and the request calls back into
 * onReceiveResponse or onReceiveError. Successful responses are cached unless the refresh type is
 * 1, and then pass through dealData. Refresh type 1 appends a page to mInfos and any other value
 * replaces the list. The page, tab and refresh fields are shared state that the callbacks read, so
 * a newer request overwrites what an older callback will see.
 */
package com.didi.sdk.business.core.msg.msgbox.view.msglist.net

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.core.msg.api.cache.MsgApi
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.business.core.msg.api.model.UnReadMsgCountChangedMsg
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParams
import com.didi.sdk.business.core.msg.msgbox.view.msglist.net.params.RequestParamsManager
import com.didi.sdk.tools.utils.ThreadUtils

class MsgViewModel : ViewModel(), MsgTabRequest.Callback {

    /**
     * Footer states posted to moreType; controlMore and doNothingElse choose between them.
     */
    companion object {
        const val SHOW_NO_MORE = "SHOW_NO_MORE"
        const val SHOW_LOAD_MORE = "SHOW_LOAD_MORE"
        const val HIDE_MORE = "HIDE_MORE"
    }

    // 请求管理
    private var mParamsManager: RequestParamsManager? = null
    // 请求页数
    var mPageNumber: Int = 0
    // 刷新类型
    var mRefreshType: Int = 0
    // tab类型
    var mTabType: Int = 0

    /**
     * Every post hands over the same mInfos instance, so observers receive one list that is
     * changed in place.
     */
    private val _homeMsgList = MutableLiveData<ArrayList<HomeMsg>>()
    val homeMsgList: LiveData<ArrayList<HomeMsg>>
        get() = _homeMsgList

    // 是否现实空余消息的ui
    private val _emptyShowing = MutableLiveData<Boolean>()
    val emptyShowing: LiveData<Boolean>
        get() = _emptyShowing

    // 当个tab的消息变动的时候
    private val _msgCount = MutableLiveData<UnReadMsgCountChangedMsg>()
    val msgCount: LiveData<UnReadMsgCountChangedMsg>
        get() = _msgCount

    // 底部的显示类型
    private val _loadmoretype = MutableLiveData<String>()
    val moreType: LiveData<String>
        get() = _loadmoretype

    // 是否显示加载中的ui
    private val _showLoading = MutableLiveData<Boolean>()
    val showLoading: LiveData<Boolean>
        get() = _showLoading

    // 是否显示刷新中ui
    private val _showRefresh = MutableLiveData<Boolean>()
    val showRefresh: LiveData<Boolean>
        get() = _showRefresh

    // tab数据
    private val _tabs = MutableLiveData<List<PagerInfo.Tab>>()
    val tabs: LiveData<List<PagerInfo.Tab>>
        get() = _tabs

    // 最近一次请求结果对应的页数
    private val _currentType = MutableLiveData<Int>()
    val currentType: LiveData<Int>
        get() = _currentType

    //数据列表
    private val mInfos: ArrayList<HomeMsg> = ArrayList()

    // 发起请求
    fun requestListWithTabs(paramsManager: RequestParamsManager, params: RequestParams) {
        mParamsManager = paramsManager
        mPageNumber = params.pageNumber
        mRefreshType = params.refreshType
        mTabType = params.tabType
        // The request is created in init, which runs at construction, before this method can be
        // called.
        request?.requestList(mPageNumber, mTabType)
    }

    var request: MsgTabRequest? = null

    init {
        request = MsgTabRequest()
        request?.setCallback(this)
    }

    /**
     * 检查是否 PagerInfo 是否正常
     */
    private fun valid(info: PagerInfo?): Boolean  = ((info?.data?.mList?.size ?: 0) > 0)


    /**
     * 这种场景就是正常请求到了，但是有可能没有数据
     */
    override fun onReceiveResponse(info: PagerInfo?) {
        _currentType.setValue(mPageNumber)
        // Page -9999 skips the errno check, so even a null info reaches dealData, which returns
        // early when data is null.
        if ((info?.data != null && info.errno == 0) || mPageNumber == -9999) {
            ThreadUtils.execute {
                // Load-more pages (refresh type 1) are never written to the cache.
                if (mRefreshType != 1) {
                    MsgApi.getInstance().saveCache(mTabType, mPageNumber, info)
                }
                _showLoading.value = false
                dealData(info)
            }
            return
        }
        onError()
    }

    /**
     * 请求失败
     * 第一页失败的时候请求缓存，否则什么都不做
     */
    override fun onReceiveError() {
        _currentType.value = mPageNumber
        onError()
    }

    private fun onError() {
        ThreadUtils.execute {
                _showLoading.value = false
                // Only refresh type 2 falls back to the cached page for the same tab and page;
                // other types just hide the footer and end the refresh.
                if (mRefreshType == 2) {
                    dealData(MsgApi.getInstance().getCache(mTabType, mPageNumber))
                } else {
                    doNothingElse()
                }
        }
    }

    // 设置数据到本地
    private fun dealData(info: PagerInfo?) {
        if (info?.data == null) {
            return
        }
        // Stamps every message with the tab that requested it before the list is stored.
        if (info.data!!.mList != null) {
            for (msg in info.data!!.mList!!) {
                msg.msgTabType = mTabType
            }
        }
        val mTabDatas = info.data!!.mTabDatas
        // Tabs are replaced only when the response carries a non-empty tab list; otherwise earlier
        // tabs stay.
        if ((mTabDatas?.size ?: 0) > 0) {
            _tabs.value = info.data!!.mTabDatas
        }
        // Page -9999 updates only the tabs and leaves the message list untouched.
        if (mPageNumber == -9999) {
            doNothingElse()
        } else {
            if (mRefreshType == 1) {
                dealMoreData(info, mPageNumber)
            } else {
                dealRefreshData(info)
            }
        }
    }

    private fun doNothingElse() {
        _loadmoretype.value = HIDE_MORE
        _showRefresh.value = false
    }

    private fun dealMoreData(info: PagerInfo?, currentPage: Int) {
        _emptyShowing.value = false
        if (valid(info)) {
            // 正常拿到数据
            info?.data?.mList?.let { mInfos.addAll(it) }
            mParamsManager?.setCurrentPage(currentPage)
            // A full page of 10 or more (e.g. 10) offers load more; a short page (e.g. 7) shows no
            // more.
            controlMore((info?.data?.mList?.size ?: 0) >= 10)
            _homeMsgList.value = mInfos
            return
        }
        // 数据异常
        _loadmoretype.value = SHOW_NO_MORE
    }

    // 数据操作
    private fun dealRefreshData(info: PagerInfo?) {
        _showRefresh.value = false
        // The page resets to 1 even when the refresh brings no data.
        mParamsManager?.setCurrentPage(1)
        if (valid(info)) {
            _emptyShowing.value = false
            mInfos.clear()
            info?.data?.mList?.let { mInfos.addAll(it) }
            controlMore(mInfos.size >= 10)
            _homeMsgList.value = mInfos
            return
        }
        // 异常数据判断
        if (mInfos.size > 0) {
            doNothingElse()
        } else {
            _emptyShowing.value = true
        }
    }

    private fun controlMore(showLoadingMore: Boolean) {
        if (showLoadingMore) {
            _loadmoretype.value = SHOW_LOAD_MORE
        } else {
            _loadmoretype.value = SHOW_NO_MORE
        }
    }

    fun updateMsgCount(msgCount: UnReadMsgCountChangedMsg) {
        _msgCount.value = msgCount
    }
}
