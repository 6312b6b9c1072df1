/*
 * Stores flags and values in one private preferences file through a single app-wide instance,
 * which keeps both the preferences and one editor that every write shares. init must run first:
 * before it, writes and clear do nothing and getters return their default, while containsKey
 * throws. Each write is handed off with apply, which does not wait for the disk.
 */
package com.didi.tools.performance.hook.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import kotlin.LazyThreadSafetyMode

class SpUtils private constructor() {
    private val SHARED_PREFERENCE_NAME = "performance_tihook"
    private var mPref: SharedPreferences? = null
    private var mEditor: SharedPreferences.Editor? = null

    // init
    fun init(context: Context) {
        mPref = context.getSharedPreferences(
            SHARED_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
        // Every later write reuses this one editor, so changes staged through getEditor are saved
        // by the next apply from any put method.
        mEditor = mPref?.edit()
    }


    // put string data, an empty value removes the key
    fun putString(key: String?, value: String?) {
        // isEmpty is true for both null and "", so putString(k, null) removes k rather than
        // storing a null.
        if (!TextUtils.isEmpty(value)) {
            mEditor?.putString(key, value)?.apply()
        } else {
            mEditor?.remove(key)?.apply()
        }
    }

    fun getEditor(): SharedPreferences.Editor? {
        return mEditor
    }


    // put bool data
    fun putBoolean(key: String?, value: Boolean) {
        mEditor?.putBoolean(key, value)?.apply()
    }

    // clear data
    fun clear() {
        mEditor?.clear()?.apply()
    }


    // is contain key
    fun containsKey(key: String?): Boolean {
        // The !! makes this throw NullPointerException if init has not run yet.
        return mPref!!.contains(key)
    }


    // get string data
    fun getString(key: String?, defValue: String?): String? {
        return mPref?.getString(key, defValue) ?: defValue
    }

    // get bool data
    fun getBoolean(key: String?, defValue: Boolean): Boolean {
        return mPref?.getBoolean(key, defValue) ?: defValue
    }

    // put Int data
    fun putInt(key: String?, value: Int) {
        mEditor?.putInt(key, value)?.apply()
    }


    // get int data
    fun getInt(key: String?, defValue: Int): Int {
        return mPref?.getInt(key, defValue) ?: defValue
    }

    fun putLong(key: String?, value: Long) {
        mEditor?.putLong(key, value)?.apply()
    }


    // get long data
    fun getLong(key: String?, defValue: Long): Long {
        return mPref?.getLong(key, defValue) ?: defValue
    }


    companion object {

        const val IS_INIT_REPORTED = "is_init_reported"
        const val IS_INIT_SUCCESS = "is_init_success"
        const val IS_ALLOW_CHECK = "is_allow_check"
        const val IS_START_SUCCESS = "is_start_success"
        const val IS_REPORTED = "is_reported"
        const val IO_THREAD_ENABLE = "io_thread_enable"
        const val IS_CHECK_START_ERROR = "is_check_start_error"

        /**
         * SYNCHRONIZED builds the instance once, even when several threads ask at the same time;
         * init is still a separate call.
         */
        val instance: SpUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SpUtils()
        }
    }
}
