/*
 * Single callback that triggers uploading all collected location points.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

interface IReportListener {
    /**
     * 将收集到的所有位置点信息上报服务器
     */
    fun onReport()
}
