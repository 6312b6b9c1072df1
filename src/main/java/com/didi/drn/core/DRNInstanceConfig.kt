package com.didi.drn.core

/**
 * What one React instance loads: its bundle urls, its type and how its modules load.
 */
class DRNInstanceConfig private constructor(builder: Builder) {
    enum class DRNInstanceLoadMode {
        MULTI_MODULE,
        SINGLE_MODULE
    }

    class Builder {
        internal var mBundleUrls: Array<String> = emptyArray()
        internal var mType = ""
        /**
         * MULTI_MODULE is the default, and only that mode makes DRNReactHostCreateHelper prewarm
         * the next host.
         */
        internal var mLoadMode = DRNInstanceLoadMode.MULTI_MODULE

        fun setBundleUrls(urls: Array<String>) = apply { mBundleUrls = urls }
        fun setType(type: String) = apply { mType = type }
        fun setLoadMode(loadMode: DRNInstanceLoadMode) = apply { mLoadMode = loadMode }
        fun build() = DRNInstanceConfig(this)
    }

    /**
     * The builder's array itself is kept, so later changes to it show here too.
     */
    val bundleUrls = builder.mBundleUrls
    val type = builder.mType
    val loadMode = builder.mLoadMode
}
