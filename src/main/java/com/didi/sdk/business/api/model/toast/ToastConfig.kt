/*
 * Pairs an Application with a ToastStyle value, built through a Builder whose setApplication and
 * setStyle only forward to app and toastStyle.
 */
package com.didi.sdk.business.api.model.toast

import android.app.Application

class ToastConfig(
    val app: Application,
    @ToastStyle val toastStyle: Int
) {
    companion object {
        inline fun build(block: Builder.() -> Unit) = Builder().apply(block).build()
    }

    class Builder {
        private lateinit var app: Application
        /**
         * Stays HH when no style is set.
         */
        private var toastStyle = ToastStyle.HH
        fun app(app: Application) = apply { this@Builder.app = app }
        fun setApplication(app: Application) = app(app)
        fun toastStyle(@ToastStyle toastStyle: Int) = apply {
            this@Builder.toastStyle = toastStyle
        }
        fun setStyle(@ToastStyle toastStyle: Int) = toastStyle(toastStyle)
        /**
         * Fails unless app() or setApplication() was called, because app is lateinit.
         */
        fun build() = ToastConfig(app, toastStyle)
    }
}
