/*
 * Single-method callback for the DRN router service, handing back one Result.
 */
package com.didi.drn.router.adapter

/**
 * DRN 统一路由服务回调
 */
interface DRNRouterCallback {
    fun onResult(result: Result)
}
