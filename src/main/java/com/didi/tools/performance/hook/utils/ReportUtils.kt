/*
 * Builds flat event maps describing hook failures and sends them through OmegaSDK.trackEvent, each
 * tagged with the SDK version and a device description. The two error reporters are once-only:
 * they check a flag in SpUtils before sending and set it afterwards, so their event goes out at
 * most once while that stored flag remains. The two message reporters send on every call, with a
 * type code taken from the constants at the bottom.
 */
package com.didi.tools.performance.hook.utils

import com.didichuxing.omega.sdk.init.OmegaSDK
import com.didichuxing.security.safecollector.DeviceInfoCollector

internal class ReportUtils {
    companion object {
        @JvmStatic
        fun reportHookError(allow: Boolean) {
            // The flag is set only after trackEvent returns, so if trackEvent throws, the flag
            // stays unset and the next call tries again.
            if (SpUtils.instance.getBoolean("is_reported", false)) {
                return
            }
            HashMap<String, Any>().run {
                this["allow"] = allow
                this["sdk_ver"] = "0.1.9"
                this["model"] = DeviceInfoCollector.getDeviceInfo().toString()

                OmegaSDK.trackEvent(IO_THREAD_ERROR_EVENT, this)
                SpUtils.instance.putBoolean("is_reported", true)

            }
        }

        @JvmStatic
        fun reportInitError() {
            // This uses its own flag key, so an earlier hook error report does not stop this event
            // from being sent.
            if (SpUtils.instance.getBoolean("is_init_reported", false)) {
                return
            }
            HashMap<String, Any>().run {
                this["sdk_ver"] = "0.1.9"
                this["model"] = DeviceInfoCollector.getDeviceInfo().toString()

                OmegaSDK.trackEvent(IO_THREAD_INIT_ERROR_EVENT, this)
                SpUtils.instance.putBoolean("is_init_reported", true)

            }
        }

        @JvmStatic
        fun reportTIHookMsg(type: String, msg: String) {
            // There is no once-only flag here: each call sends one event. The type is a
            // caller-supplied code, such as the TYPE_TI_HOOK values below.
            HashMap<String, Any>().run {
                this["type"] = type
                this["msg"] = msg
                this["sdk_ver"] = "0.1.9"
                this["model"] = DeviceInfoCollector.getDeviceInfo().toString()
                OmegaSDK.trackEvent(IO_THREAD_MSG_EVENT, this)

            }
        }

        @JvmStatic
        fun reportThreadSuspendAbortHook(type: String, msg: String) {
            HashMap<String, Any>().run {
                this["type"] = type
                this["msg"] = msg
                this["sdk_ver"] = "0.1.9"
                this["model"] = DeviceInfoCollector.getDeviceInfo().toString()
                OmegaSDK.trackEvent(THREAD_SUSPEND_ABORT_HOOK_EVENT, this)

            }
        }

        /**
         * These codes go into the type field as strings, and a code is only meaningful together
         * with the event it was sent with.
         */
        const val TYPE_TI_HOOK_NO_START_ERROR = "1"
        const val TYPE_TI_HOOK_START_ERROR = "2"


        const val TYPE_ABORT_HOOK_ERROR = "0"
        const val TYPE_ABORT_HOOK_TIME_OUT = "0"
        const val TYPE_TI_HOOK_INIT_CHECK = "3"
        const val TYPE_TI_HOOK_GET_INFO_ERROR = "1"
        const val TYPE_TI_HOOK_GET_INFO_CHECK = "2"
        const val TYPE_ABORT_HOOK_INIT = "4"
        private const val IO_THREAD_ERROR_EVENT = "tech_hook_io_thread_error"
        private const val IO_THREAD_MSG_EVENT = "tech_hook_io_thread_msg"
        private const val IO_THREAD_INIT_ERROR_EVENT = "tech_hook_io_thread_init_error"

        private const val THREAD_SUSPEND_ABORT_HOOK_EVENT = "tech_thread_suspend_abort_hook"
    }
}
