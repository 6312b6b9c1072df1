/*
 * Holds three optional smart-call callbacks in read-only properties. Builder collects them through
 * chained setters, each returning the same builder, and build() passes whatever was set to the
 * constructor. Any callback that was never set stays null, so code reading the config must allow
 * for null.
 */
package com.didi.sdk.business.core.smartcall.api.config

class SmartCallConfig(
    val mUploadCallStatus: IUploadCallStatus?,
    val mCreateSmartCallView: ICreateSmartCallView?,
    val mOpenNotification: IOpenNotification?
) {

    class Builder {
        private var mUploadCallStatus: IUploadCallStatus? = null
        private var mCreateSmartCallView: ICreateSmartCallView? = null
        private var mOpenNotification: IOpenNotification? = null

        fun uploadCallStatus(callStatus: IUploadCallStatus): Builder {
            mUploadCallStatus = callStatus
            return this
        }

        fun createSmartCallView(smartView: ICreateSmartCallView): Builder {
            mCreateSmartCallView = smartView
            return this
        }

        fun openNotification(openNotification: IOpenNotification): Builder {
            mOpenNotification = openNotification
            return this
        }

        fun build(): SmartCallConfig {
            return SmartCallConfig(mUploadCallStatus, mCreateSmartCallView, mOpenNotification)
        }
    }

    companion object {
        /**
         * Inline, so the block runs in place with a fresh Builder as its receiver; if a setter is
         * called twice, the last value wins.
         */
        inline fun build(block: Builder.() -> Unit): SmartCallConfig {
            val builder = Builder()
            builder.block()
            return builder.build()
        }
    }
}
