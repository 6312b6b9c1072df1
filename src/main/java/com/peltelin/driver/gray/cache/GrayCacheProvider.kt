package com.peltelin.driver.gray.cache

import android.content.Context
import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.tools.widgets.graystyle.storage.GreyStyleFlagStorage

/**
 * Keeps the grey-style flag in the app's preferences, so that the flag fetched at one start
 * applies at the next.
 */
class GrayCacheProvider : GreyStyleFlagStorage {

    /**
     * Lazy, so the context is first read on first use, not when the provider is built.
     */
    private val prefs by lazy {
        AppContextProvider.getInstance().getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
    }

    /**
     * False until a flag is first stored, so a fresh install starts without the grey style.
     */
    override fun isGreyStyleEnabled(): Boolean = prefs.getBoolean(KEY_GREY_STYLE, false)

    override fun setGreyStyleEnabled(enabled: Boolean) {
        // apply writes to disk in the background; a read right after already sees the new value.
        prefs.edit().putBoolean(KEY_GREY_STYLE, enabled).apply()
    }

    companion object {
        private const val PREFS = "driver_grey_style"
        private const val KEY_GREY_STYLE = "grey_style_enabled"
    }
}
