/*
 * Start and stop operations implemented by collect tasks such as AbsTimeoutCollectTask.
 */
package com.didi.sdk.business.core.safety.collect.core

interface ICollectTask {
    fun startCollect()
    fun stopCollect()
}
