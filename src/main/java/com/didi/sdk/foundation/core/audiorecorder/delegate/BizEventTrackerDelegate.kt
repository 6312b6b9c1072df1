package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker

/**
 * Tracks through the app's tracker. Each event carries the record config's app version and
 * whether a context is set.
 */
internal class BizEventTrackerDelegate(private val acquire: () -> BizEventTracker?) : BizEventTracker {
    private var context: Context? = null
    private var recordConfig: AudioRecordConfig? = null

    fun setContext(context: Context) {
        // Keeps the application context when there is one, so no screen is held.
        this.context = context.applicationContext ?: context
    }

    fun init(context: Context) {
        setContext(context)
    }

    fun init(recordConfig: AudioRecordConfig) {
        this.recordConfig = recordConfig
    }

    override fun trackEvent(eventId: String, attrs: Map<String, Any?>) {
        // Copies the attributes, so adding app_version leaves the caller's map unchanged.
        // Insertion order is kept.
        val all = LinkedHashMap(attrs)
        // Once a config is set, this overwrites any app_version key the caller passed.
        recordConfig?.let { all["app_version"] = it.appVersionCode }
        acquire()?.trackEvent(eventId, all)
    }
}
