/*
 * Drives grey styling: init adds exempted pages, applies the strategy app-wide only if the stored
 * flag is already on, then starts the flag request, whose callback only stores the result.
 * hookActivity rereads the stored flag on every call, so a newly fetched value reaches activities
 * hooked later, while the app-wide apply waits for the next init.
 */
package com.didi.sdk.tools.widgets.graystyle

import android.app.Activity
import android.app.Application
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage
import com.didi.sdk.tools.widgets.graystyle.GreyStyleStrategy
import com.didi.sdk.tools.widgets.graystyle.strategy.normal.NormalGreyStyleStrategy

/**
 * <pre>
 * 内部单例对象
 * </pre>
 */
internal object GreyStyleManager {

    /**
     * Stays null until init runs, and hookActivity treats null as off, so hooking an activity
     * before init does nothing.
     */
    private var mBizStorage: GreyStyleFlagStorage? = null

    /**
     * 懒加载置灰策略
     */
    private val mStyleStrategyDelegate = lazy {
        // Built on first access, then the same instance is shared by init and hookActivity.
        getGreyStyleStrategy()
    }

    private val mStyleStrategy: GreyStyleStrategy
        get() = mStyleStrategyDelegate.value

    private fun getGreyStyleStrategy(): NormalGreyStyleStrategy {
        return NormalGreyStyleStrategy()
    }

    @JvmStatic
    fun init(app: Application, bizRequest: GreyStyleFlagRequest, bizStorage: GreyStyleFlagStorage, whitePage: List<String>) {
        // An empty white-page list only skips adding exempted pages; setup still runs
        // so hookActivity can apply grey style.
        if (whitePage.isNotEmpty()) {
            mStyleStrategy.addWhitePage(whitePage)
        }
        mBizStorage = bizStorage
        // Reads the value saved by an earlier request, not the one started below.
        if (bizStorage.isGreyStyleEnabled()) {
            mStyleStrategy.apply(app)
        }
        bizRequest.request(object : GreyStyleFlagRequest.Callback {
            override fun onNeedApplyGreyStyle() {
                bizStorage.setGreyStyleEnabled(true)
            }

            override fun onNoNeedApplyGreyStyle() {
                bizStorage.setGreyStyleEnabled(false)
            }
        })
    }

    @JvmStatic
    fun hookActivity(activity: Activity) {
        if (mBizStorage?.isGreyStyleEnabled() == true) {
            mStyleStrategy.hookActivity(activity)
        }
    }

}
