/*
 * Builds tracking models and sends performance and error events through OmegaSDK, adding a fixed
 * project, SDK and framework description for every event. getTrackConfig and trackCustomError each
 * fill a TrackConfig with the same fixed fields plus the page URL, bundle name and bundle version.
 * The public trackPerformance does the same and then wraps one PerformanceItem into a list. The
 * private overload merges the config map, the item map and the extra map, then sends the result as
 * one event. changePerfModel and changeEngineModel only build the item objects that callers pass
 * in.
 */
package com.didi.drn.util

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.PerformanceItem
import com.didi.crossplatform.track.model.PerformanceList
import com.didi.crossplatform.track.model.TrackConfig
import com.didichuxing.omega.sdk.init.OmegaSDK

object TrackProvider {
    /**
     * Every argument defaults to "undefined", so a call with no arguments still yields a tracker
     * with the fixed project and version fields. It returns a PTracker, not the TrackConfig
     * itself.
     */
    fun getTrackConfig(
        pageUrl: String = "undefined",
        moduleName: String = "undefined",
        moduleVersion: String = "undefined"
    ): PTracker {
        val config = TrackConfig()
        config.projectName = "DRN-day-day-up"
        config.sdkName = "DRN"
        config.sdkVersion = "0.7403.303"
        config.framework = "RN"
        config.frameworkVersion = "0.7403.303"
        config.pageUrl = pageUrl
        config.bundleName = moduleName
        config.bundleVersion = moduleVersion
        return PTracker(config)
    }

    /**
     * The unit is fixed to milliseconds, so value must already be a duration in ms.
     */
    fun changePerfModel(category: String, name: String, value: Long): PerformanceItem {
        val item = PerformanceItem()
        item.category = category
        item.name = name
        item.value = value
        item.unit = "ms"
        return item
    }

    /**
     * This only fills the fields of an EngineItem. Nothing in this object sends it.
     */
    fun changeEngineModel(
        category: String,
        name: String,
        success: Boolean,
        status: String,
        duration: Long
    ): EngineItem {
        val item = EngineItem()
        item.category = category
        item.name = name
        item.success = success
        item.status = status
        item.duration = duration
        return item
    }

    /**
     * extra has no default and comes after the defaulted parameters, so callers that skip any
     * defaulted argument must pass extra by name.
     */
    fun trackPerformance(
        item: PerformanceItem,
        pageUrl: String = "undefined",
        moduleName: String = "undefined",
        moduleVersion: String = "undefined",
        extra: MutableMap<String, String>
    ) {
        val list = PerformanceList()
        list.add(item)

        // The config is built here instead of through getTrackConfig because that method returns a
        // PTracker, not the TrackConfig this method needs.
        val config = TrackConfig()
        config.projectName = "DRN-day-day-up"
        config.sdkName = "DRN"
        config.sdkVersion = "0.7403.303"
        config.framework = "RN"
        config.frameworkVersion = "0.7403.303"
        config.pageUrl = pageUrl
        config.bundleName = moduleName
        config.bundleVersion = moduleVersion

        trackPerformance(list, config, extra)
    }

    private fun trackPerformance(
        list: PerformanceList,
        trackConfig: TrackConfig,
        extra: MutableMap<String, String>
    ) {
        // The maps are merged in order, so a key in listMap replaces the same key from the config,
        // and a key in extra replaces both.
        val map = trackConfig.parseMap()
        val listMap = list.parseMap()
        map.putAll(listMap)
        map.putAll(extra)
        OmegaSDK.trackEvent("tech_performance_th", "性能埋点", map)
    }

    fun trackCustomError(
        pageUrl: String,
        moduleName: String,
        moduleVersion: String,
        errorName: String?,
        errorCode: String?,
        errorMessage: String?,
        source: String,
        filters: String,
        extra: String
    ) {
        val config = TrackConfig()
        config.projectName = "DRN-day-day-up"
        config.sdkName = "DRN"
        config.sdkVersion = "0.7403.303"
        config.framework = "RN"
        config.frameworkVersion = "0.7403.303"
        config.pageUrl = pageUrl
        config.bundleName = moduleName
        config.bundleVersion = moduleVersion

        val map = config.parseMap()
        // These three keys are written after parseMap, so they replace any keys of the same name
        // from the config. The nullable error fields go straight to trackError unchanged.
        map["o_source"] = source
        map["o_extra"] = extra
        map["filters"]= filters
        OmegaSDK.trackError(errorName, errorCode, errorMessage, map)
    }
}
