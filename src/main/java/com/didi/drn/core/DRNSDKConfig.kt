package com.didi.drn.core

import com.didi.drn.api.logger.DRNLogger
import com.draberio.bundle.manager.IBundleSDKParams

/**
 * Settings of DRNEngine.initialize; a bundle manager is started only when getBundleManager is set.
 */
class DRNSDKConfig private constructor(builder: Builder) {
    class Builder {
        internal var mLogger: DRNLogger? = null
        internal var mDevSupport = false
        internal var mDebug = false
        /**
         * The instance manager is on unless turned off; every other setting defaults to off or
         * null.
         */
        internal var mInstanceManagerEnabled = true
        internal var mBundleManager: IBundleSDKParams? = null

        fun setLogger(logger: DRNLogger?) = apply { mLogger = logger }
        fun setDevSupport(devSupport: Boolean) = apply { mDevSupport = devSupport }
        fun setDebug(debug: Boolean) = apply { mDebug = debug }
        fun setInstanceManagerEnabled(enabled: Boolean) = apply { mInstanceManagerEnabled = enabled }
        fun setBundleManager(params: IBundleSDKParams?) = apply { mBundleManager = params }
        fun build() = DRNSDKConfig(this)
    }

    private val mLogger = builder.mLogger
    private val mDevSupport = builder.mDevSupport
    private val mDebug = builder.mDebug
    private val mInstanceManagerEnabled = builder.mInstanceManagerEnabled
    private val mBundleManager = builder.mBundleManager

    fun getLoggerConfig(): DRNLogger? = mLogger
    fun isDevSupport() = mDevSupport
    fun isDebug() = mDebug
    fun isInstanceManagerEnabled() = mInstanceManagerEnabled
    fun getBundleManager(): IBundleSDKParams? = mBundleManager

    override fun toString(): String {
        // Only whether a bundle manager is set is printed, not its params, and the logger is left
        // out.
        return "DRNSDKConfig(devSupport=$mDevSupport, debug=$mDebug, instanceManager=$mInstanceManagerEnabled, bundleManager=${mBundleManager != null})"
    }

    companion object {
        /**
         * DEFAULT has no logger and no bundle manager, dev support and debug off, and the instance
         * manager on.
         */
        @JvmField
        val DEFAULT = Builder().build()
    }
}
