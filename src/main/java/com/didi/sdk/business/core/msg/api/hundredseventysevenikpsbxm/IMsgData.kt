package com.didi.sdk.business.core.msg.api.hundredseventysevenikpsbxm

import com.didi.sdk.business.core.msg.api.model.PagerInfo
import com.didi.sdk.foundation.net.NetRequestCallback

/**
 * Pages are delivered asynchronously through callback as PagerInfo; createData itself returns
 * nothing.
 */
interface IMsgData {
    /**
     * @param tabType 当前请求数据的tab类型
     * @param pageNo 当前请求数据的页码
     * @param pageSize 每页拉取的数量
     * @param callback 回调
     */
    fun createData(tabType: Int, pageNo: Int, pageSize: Int, callback: NetRequestCallback<PagerInfo>)
}
