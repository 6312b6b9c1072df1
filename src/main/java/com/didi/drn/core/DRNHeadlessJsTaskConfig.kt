/*
 * Collects settings for a headless JS task on a mutable Builder, then copies them into a
 * serializable config when build() runs. The config reads each Builder field once while it is
 * constructed, so changing the Builder afterwards does not alter configs already built. Initial
 * properties can come from a Bundle, a JSONObject or a native map, and are always stored as a
 * WritableNativeMap.
 */
package com.didi.drn.core

import android.os.Bundle
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.JSONArguments
import com.facebook.react.bridge.WritableNativeMap
import org.json.JSONException
import org.json.JSONObject
import java.io.Serializable

class DRNHeadlessJsTaskConfig internal constructor(builder: Builder) : Serializable {
    class Builder {
        var mUrl = "empty"
        internal var mBaseVersion = "0.74.3"
        var mLoadMode: DRNInstanceConfig.DRNInstanceLoadMode = DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE
        var mIsOffLineUsed = false
        var mTaskName = ""
        var mTimeout: Long = -1L
        var mBundle = ""
        var mIsTimeoutUsed = true
        var mInitialProperties: WritableNativeMap? = null

        fun setUrl(url: String) = apply { this.mUrl = url }

        fun setTaskTimeOut(timeOut: Long) = apply { this.mTimeout = timeOut }

        fun setOffLineUsed(isUse: Boolean) = apply { this.mIsOffLineUsed = isUse }

        fun setTaskName(taskName: String) = apply { this.mTaskName = taskName }

        fun setInitialProperties(initialProperties: Bundle) = apply {
            // The safe cast sets the field to null, replacing any earlier value, when the
            // converted map is not a WritableNativeMap.
            this.mInitialProperties = Arguments.fromBundle(initialProperties) as? WritableNativeMap
        }

        @Throws(JSONException::class)
        fun setInitialProperties(initialProperties: JSONObject) = apply {
            this.mInitialProperties = JSONArguments.fromJSONObject(initialProperties) as? WritableNativeMap
        }

        fun setInitialProperties(initialProperties: WritableNativeMap) = apply {
            this.mInitialProperties = initialProperties
        }

        fun setBundle(bundle: String) = apply { this.mBundle = bundle }

        fun build(): DRNHeadlessJsTaskConfig = DRNHeadlessJsTaskConfig(this)
    }

    @get:JvmName("url")
    val url = builder.mUrl
    /**
     * Transient, so after serialization and deserialization this field comes back null, while the
     * other fields survive.
     */
    @Transient
    var initialProperties = builder.mInitialProperties

    var loadMode = builder.mLoadMode
    val isOffLineUsed = builder.mIsOffLineUsed

    val mTaskName = builder.mTaskName
    val mTimeout = builder.mTimeout
    val mBundle = builder.mBundle

    companion object {

        @JvmField
        val DEFAULT = Builder().build()

        /**
         * Runs block on a fresh Builder and then builds, e.g. build { setTaskName("sync") }.
         */
        inline fun build(block: Builder.() -> Unit): DRNHeadlessJsTaskConfig {
            return Builder().apply(block).build()
        }
    }

    override fun toString(): String {
        // Leaves out url, bundle and initial properties.
        return "DRNHeadlessJsTaskConfig(loadMode=$loadMode, isOffLineUsed=$isOffLineUsed, mTaskName='$mTaskName', renderTimeout=$mTimeout,)"
    }

}
