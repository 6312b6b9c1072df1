package com.didi.sdk.business.core.home.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.home.api.interfaces.IHomeContainerListener
import com.didi.sdk.business.core.home.api.model.SFCInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The home container's shared state for the pages it hosts: the title bar's height, told to every
 * listener, and the SFC tab's state, loaded again from the server on [refresh] and whenever a page
 * starts watching it.
 */
class HomeContainerManager private constructor() {

    /**
     * Copy-on-write, so a listener may add or remove listeners while a height is being sent.
     */
    private val listeners = CopyOnWriteArrayList<IHomeContainerListener>()
    /**
     * Zero means the bar is not measured yet; addListener then sends nothing.
     */
    private var titleBarHeight = 0

    private val _sfcInfoLiveData = object : MutableLiveData<SFCInfo?>() {
        // Runs each time the first observer starts watching, so a page that comes back sees fresh
        // state.
        override fun onActive() = refresh()
    }
    val sfcInfoLiveData: LiveData<SFCInfo?> = _sfcInfoLiveData

    private val _emptyStateLiveData = object : MutableLiveData<SFCInfo.EmptyState?>() {
        override fun onActive() = refresh()
    }
    val emptyStateLiveData: LiveData<SFCInfo.EmptyState?> = _emptyStateLiveData

    /** A new listener is told the current height at once when the bar has been measured. */
    fun addListener(listener: IHomeContainerListener) {
        // A listener added twice is kept once and told of each change once.
        listeners.addIfAbsent(listener)
        if (titleBarHeight > 0) {
            listener.onTitleBarHeightChanged(titleBarHeight)
        }
    }

    fun removeListener(listener: IHomeContainerListener) {
        listeners.remove(listener)
    }

    fun setTitleBarHeight(height: Int) {
        titleBarHeight = height
        // Every call is sent on, even one with an unchanged height or zero.
        listeners.forEach { it.onTitleBarHeightChanged(height) }
    }

    /** Loads the SFC tab's state; a failed load keeps what is shown. */
    fun refresh() {
        val request = NetRequest.Builder()
            .operation("dSfcHomeContainer")
            .token(LoginInfo.getInstance().token)
            .param("city_id", CityInfo.getInstance().cityId)
            .build()
        NetManager.getInstance().send(request, object : NetRequestCallback<SFCInfo.Response> {
            override fun onReceiveResponse(id: String?, response: SFCInfo.Response?) {
                // A null response or a non-zero errno keeps the values already shown.
                if (response?.errno != 0) return
                _sfcInfoLiveData.value = response?.data
                // Both values come from the same response, so they stay in step. A null data
                // clears both.
                _emptyStateLiveData.value = response?.data?.emptyState
            }

            // A network error changes nothing; the last state stays shown.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            }
        })
    }

    companion object {
        @JvmField
        val instance = HomeContainerManager()

        @JvmStatic
        fun getInstance(): HomeContainerManager = instance
    }
}
