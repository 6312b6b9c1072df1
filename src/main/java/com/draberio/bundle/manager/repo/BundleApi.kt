/*
 * Declares the Retrofit endpoints for querying bundles. One POST sends a SingleBundleRequest and
 * returns a SingleBundle; the other sends a BundleRequest and returns a BatchBundle.
 */
package com.draberio.bundle.manager.repo

import com.draberio.bundle.manager.model.BatchBundle
import com.draberio.bundle.manager.model.BundleRequest
import com.draberio.bundle.manager.model.SingleBundle
import com.draberio.bundle.manager.model.SingleBundleRequest

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface BundleApi {
    /**
     * Both functions suspend, so they must be called from a coroutine. Each sends its request as
     * the JSON body, and the nullable DRNResponse return must be null-checked.
     */
    @Headers("Content-Type: application/json")
    @POST("/bundle/api/single/query")
    suspend fun fetchSingleBundle(@Body singleBundleRequest: SingleBundleRequest):
            DRNResponse<SingleBundle>?

    @Headers("Content-Type: application/json")
    @POST("/bundle/api/batch/query")
    suspend fun fetchBundles(@Body bundleRequest: BundleRequest):
            DRNResponse<BatchBundle>?
}
