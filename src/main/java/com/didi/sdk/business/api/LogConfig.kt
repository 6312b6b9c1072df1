package com.didi.sdk.business.api

import android.content.Context

/**
 * What the logger is set up with: who logs, where logs go, and how a crash is written down.
 */
class LogConfig private constructor(
    val context: Context?,
    val appName: String,
    val uploadUrl: String,
    val phone: String,
    val uid: String,
    val crashMessageCreator: ((Throwable) -> String)?
) {
    class Builder {
        private var context: Context? = null
        private var appName = ""
        private var uploadUrl = ""
        private var phone = ""
        private var uid = ""
        private var crashMessageCreator: ((Throwable) -> String)? = null

        fun setContext(context: Context) = apply { this.context = context }
        fun setAppName(appName: String) = apply { this.appName = appName }
        fun setUploadUrl(uploadUrl: String) = apply { this.uploadUrl = uploadUrl }
        fun setPhone(phone: String) = apply { this.phone = phone }
        fun setUid(uid: String) = apply { this.uid = uid }
        fun setCrashMessageCreator(creator: (Throwable) -> String) = apply { crashMessageCreator = creator }
        fun build() = LogConfig(context, appName, uploadUrl, phone, uid, crashMessageCreator)
    }
}
