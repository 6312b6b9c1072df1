/*
 * Builds bundle requests from the manager's common parameters and sends them through the Retrofit
 * bundle service, for either one named bundle version or a list of bundle metadata. Each public
 * method passes a receiver lambda to a private helper. The helper creates an empty request,
 * applies the lambda to fill it, then suspends on the service call. The service's nullable
 * response is returned unchanged.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.core.JsonUtil
import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

class BundleRepo {
    /**
     * 批量请求
     */
    private suspend fun requestFetch(bundleRequest: BundleRequest.() -> Unit): DRNResponse<BatchBundle>? {
        val request = BundleRequest()
        // Fields the lambda leaves unset keep the request constructor's defaults.
        bundleRequest(request)
        return RetrofitClient.bundleService.fetchBundles(request)
    }


    /**
     * 单请求
     */
    private suspend fun requestSingle(singleBundleRequest: SingleBundleRequest.() -> Unit): DRNResponse<SingleBundle>? {
        val request = SingleBundleRequest()
        singleBundleRequest(request)
        return RetrofitClient.bundleService.fetchSingleBundle(request)
    }


    /**
     * 单请求
     */
    suspend fun requestSingleBundle(bundleName: String, bundleVersion: String): DRNResponse<SingleBundle>? {
        // Common params are read once at call time, so later changes don't affect this request.
        val commonParams = DRNBundleManager.commonParams
        return requestSingle {
            name = bundleName
            version = bundleVersion
            appId = commonParams.appId
            appVersion = commonParams.appVersion
            deviceId = commonParams.deviceId
            userId = commonParams.userId
            channel = commonParams.channel
            // Platform is fixed here rather than taken from common params.
            platform = "android"
            osVersion = commonParams.osVersion
        }
    }


    /**
     * 批量请求
     */
    suspend fun requestBatchBundle(data: List<DrnBundleMeta>): DRNResponse<BatchBundle>? {
        val commonParams = DRNBundleManager.commonParams
        return requestFetch {
            appId = commonParams.appId
            appVersion = commonParams.appVersion
            deviceId = commonParams.deviceId
            userId = commonParams.userId
            channel = commonParams.channel
            platform = "android"
            osVersion = commonParams.osVersion
            // The metadata list is sent serialized as a single JSON string field, not as a nested
            // list.
            bundleList = JsonUtil.toJson(data)
        }
    }
}
