/*
 * Bundles an Application with an optional Callback that receives dialog action parameters and
 * button scheme clicks along with their Activity; build runs a configuration block on a new
 * Builder, then constructs the config.
 */
package com.didi.sdk.business.api.model.dialog

import android.app.Activity
import android.app.Application
import com.didi.sdk.business.api.DialogServiceProvider

class DialogConfig(
    val app: Application,
    val callback: Callback?
) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application
        private var callback: Callback? = null
        fun app(app: Application) = apply { this@Builder.app = app }
        fun callback(callback: Callback) = apply { this@Builder.callback = callback }
        /**
         * Fails with UninitializedPropertyAccessException unless app() was called first; callback
         * may stay null.
         */
        fun build() = DialogConfig(app, callback)
    }

    interface Callback {
        fun notifyDialogAction(params: Map<String, Any>)
        fun handleButtonSchemeClick(activity: Activity, buttonInfo: DialogServiceProvider.DialogInfo.DialogButtonInfo)
    }
}
