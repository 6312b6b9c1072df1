/*
 * Builds tracker objects and extra-parameter maps for reporting. track creates a PTracker with a
 * fixed platform and SDK version, plus any module name, version or resource that is not empty. The
 * other methods read the environment value through PkgDownloader.getProvider() on every call and
 * attach it as o_xenv.
 */
package com.didichuxing.pkg.download.report

import android.text.TextUtils

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackModel
import com.didichuxing.pkg.download.core.PkgDownloader

/**
 * 埋点跟踪
 *
 */
object TrackReporter {

    internal fun track(moduleName: String? = null, moduleVersion: String? = null, resource: String? = null): PTracker {
        val trackModel = TrackModel()
        trackModel.platform = "Offline"
        trackModel.sdkVersion = "1.9.4"
        // TextUtils.isEmpty treats null and "" alike, so either value leaves the model's field
        // unset.
        if (!TextUtils.isEmpty(moduleName)) {
            trackModel.moduleName = moduleName
        }
        if (!TextUtils.isEmpty(moduleVersion)) {
            trackModel.moduleVersion = moduleVersion
        }
        if (!TextUtils.isEmpty(resource)) {
            trackModel.resource = resource
        }
        return PTracker(trackModel)
    }

    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(pkgType)) {
            // The !! cannot throw here, because the isEmpty check above has already excluded null.
            map["o_pkgtype"] = pkgType!!
        }
        map["o_xenv"] = PkgDownloader.getProvider().getXenv()
        return map
    }

    /**
     * Start events carry only o_xenv, with no package type.
     */
    internal fun trackNoPkgCommonEngineStart(track: PTracker, indicator: EngineItem.CommonIndicator) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = PkgDownloader.getProvider().getXenv()
        track.track(indicator, map)
    }

    internal fun trackNoPkgCommonEngineEnd(track: PTracker, indicator: EngineItem.CommonIndicator, success: Boolean,
                                           errorMsg: String = "", errorCode: Int = 0) {
        val map = HashMap<String, Any>()
        map["o_xenv"] = PkgDownloader.getProvider().getXenv()
        track.track(indicator, success, errorMsg, errorCode, map)
    }
}
