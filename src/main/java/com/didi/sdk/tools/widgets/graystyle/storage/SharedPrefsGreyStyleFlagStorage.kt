package com.didi.sdk.tools.widgets.graystyle.storage

import android.content.Context

/** The grey-style flag in the app's shared preferences. */
class SharedPrefsGreyStyleFlagStorage(context: Context) : GreyStyleFlagStorage {

    private val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun isGreyStyleEnabled(): Boolean = prefs.getBoolean(KEY_ENABLED, false)

    override fun setGreyStyleEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_ENABLED, enabled).apply()
    }

    companion object {
        private const val PREFS_NAME = "grey_style"
        private const val KEY_ENABLED = "grey_style_enabled"
    }
}
