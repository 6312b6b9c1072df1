/*
 * Builds tracking objects for the DRN download flow. getTrackConfig fills a TrackModel with fixed
 * app, platform and engine values plus the caller's page and module details, then wraps it in a
 * PTracker. changeEngineModel packs the outcome and duration of one step into an EngineItem.
 */
package com.didi.drn.download.pkg.utils

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackModel

object BundleTrackProvider {

    fun getTrackConfig(
        pageUrl: String = "undefined",
        moduleName: String = "undefined",
        moduleVersion: String = "undefined"
    ): PTracker {
        val model = TrackModel().apply {
            appId = "DRN-day-day-up"              // 业务来源，appid
            platform = "DRN"        // 平台
            group = ""                          // 组标识
            engine = "RN"                              // 引擎名称
            extra = ""                             // 预留字段
            this.pageUrl = pageUrl              // 当前页面url
            this.moduleName = moduleName             // 模块名称
            this.moduleVersion = moduleVersion            // 模块版本
        }
        return PTracker(model)
    }

    fun changeEngineModel(
        category: String,
        name: String,
        success: Boolean,
        status: String,
        duration: Long
    ): EngineItem = EngineItem().apply {
        this.category = category
        this.name = name
        this.success = success
        this.status = status
        this.duration = duration
    }
}
