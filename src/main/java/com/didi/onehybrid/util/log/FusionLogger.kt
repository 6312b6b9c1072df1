package com.didi.onehybrid.util.log

/**
 * @Description: fusion log class
 */
interface FusionLogger {
    /**
     * output a fusion log
     *
     * @param logger 日志信息
     */
    fun fusionLog(logger: String)
}
