package com.didi.sdk.foundation.tools

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider

/**
 * The app's strings and colours, read from the application.
 */
object ResourceUtils {
    @JvmStatic
    fun getString(@StringRes id: Int): String = AppContextProvider.getInstance().context.getString(id)

    @JvmStatic
    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(AppContextProvider.getInstance().context, id)
}
