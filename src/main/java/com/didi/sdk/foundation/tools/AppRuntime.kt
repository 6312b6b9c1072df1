package com.didi.sdk.foundation.tools

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.TopActivityProvider

/** The running app as the foundation tools see it: its context, top screen and log. */
object AppRuntime {
    /**
     * Every log from AppRuntime goes under this one tag.
     */
    private const val TAG = "AppRuntime"

    @JvmStatic
    fun appContext(): Context = AppContextProvider.getInstance().context

    /** The top screen when it is a FragmentActivity, else null. */
    @JvmStatic
    fun topActivity(): FragmentActivity? = TopActivityProvider.getInstance().topActivity as? FragmentActivity

    @JvmStatic
    fun log(msg: String) {
        ApiLogger.getInstance().info(TAG, msg)
    }

    @JvmStatic
    fun log(msg: String, e: Throwable) {
        ApiLogger.getInstance().error(TAG, msg, e)
    }
}
