/*
 * Counts retries against a ceiling set in the Apollo toggle callback: the experiment parameter
 * (default 5) when the toggle allows, else 0. Callers increment with retry, test needRetry and
 * reset with retryFinish. Until the callback assigns the ceiling, it stays 0, so needRetry returns
 * false.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApolloClient

/**
 * Des 重试
 */
class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    @Volatile
    private var retryMaxCount: Int = 0
    @Volatile
    private var currentRetryCount: Int = 0

    companion object {
        //默认重试最大次数
        private const val DEFAULT_RETRY_MAX_COUNT = 5
        private const val NO_RETRY_MAX_COUNT = 0
    }

    init {
        ApolloClient.getInstance().getToggle(apolloName) {
            retryMaxCount =
                if (it.allow()) {
                    it.getExperiment().getParam(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
                } else {
                    NO_RETRY_MAX_COUNT
                }
        }
    }

    //增加重试次数
    fun retry() {
        currentRetryCount++
    }

    //是否需要重试
    fun needRetry(): Boolean = currentRetryCount < retryMaxCount

    //完成重试
    fun retryFinish() {
        currentRetryCount = 0
    }

}
