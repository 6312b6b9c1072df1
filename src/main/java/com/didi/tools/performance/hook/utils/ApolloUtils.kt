/*
 * Reads A/B-test toggles that gate performance hooks and narrows each one by device model. Each
 * getter returns false while its toggle is off. Otherwise it reads a comma-separated model list
 * from that toggle's experiment, and an empty list allows every model. getIsAllow treats the list
 * as an allowlist, while the other two getters treat it as a blocklist.
 */
package com.didi.tools.performance.hook.utils

import android.text.TextUtils
import com.didichuxing.apollo.sdk.ABTest
import com.didichuxing.security.safecollector.SystemInfo

class ApolloUtils {

    companion object {

        private const val hookIoThreadCountKey = "hook_io_thread_count"
        /**
         * Read only by getIsAllow; black_models is shared by the other two getters.
         */
        private const val whiteModelsKey = "white_models"
        private const val hookIoThreadCountCheckKey = "hook_io_thread_count_check"
        private const val blackModelsKey = "black_models"
        private const val threadSuspendAbortHookKey = "thread_suspend_abort_hook"

        //Hook 严禁线程读不检查校验 开关
        @JvmStatic
        fun getIsAllow(): Boolean {
            val newSwitch = ABTest.getToggle(hookIoThreadCountKey, false)
            if (!newSwitch.isAllow()){
                return false
            }
            val value = newSwitch.getExperiment()
                .getParam(whiteModelsKey, "") as String
            if (TextUtils.isEmpty(value)) {
                return true
            }
            val model = SystemInfo.getModel()
            // Entries are trimmed and blank ones are skipped, so "A, B,," matches model "B".
            // Matching is exact and case-sensitive.
            value.split(",").forEach {
                val temp = it.trim()
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals(temp, model)) {
                        return true
                    }
                }
            }

            // A non-empty list that does not name this model denies the hook.
            return false
        }

        //Hook 严禁线程读不检查校验 黑名单检查
        @JvmStatic
        fun getIsAllowCheck(): Boolean {
            val newSwitch = ABTest.getToggle(hookIoThreadCountCheckKey, false)
            if (!newSwitch.isAllow()) {
                return false
            }
            val value = newSwitch.getExperiment()
                .getParam(blackModelsKey, "") as String
            if (TextUtils.isEmpty(value)) {
                return true
            }
            val model = SystemInfo.getModel()
            // This uses the same parsing as getIsAllow, but a match denies. For example, with
            // "X1,X2", model X2 gets false and any other model gets true.
            value.split(",").forEach {
                val temp = it.trim()
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals(temp, model)) {
                        return false
                    }
                }
            }
            return true
        }

        //挂起过程中又被拉起 hook 开关
        @JvmStatic
        fun getThreadSuspendAbortHookAllow(): Boolean {
            val newSwitch = ABTest.getToggle(threadSuspendAbortHookKey, false)
            if (!newSwitch.isAllow()) {
                return false
            }
            // This reads the same black_models param name as getIsAllowCheck, but from this
            // toggle's experiment.
            val value = newSwitch.getExperiment()
                .getParam(blackModelsKey, "") as String
            if (TextUtils.isEmpty(value)) {
                return true
            }
            val model = SystemInfo.getModel()
            value.split(",").forEach {
                val temp = it.trim()
                if (!TextUtils.isEmpty(temp)) {
                    if (TextUtils.equals(temp, model)) {
                        return false
                    }
                }
            }
            return true
        }
    }
}
