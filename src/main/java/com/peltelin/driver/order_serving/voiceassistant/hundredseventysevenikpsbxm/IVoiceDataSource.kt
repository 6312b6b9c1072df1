/*
 * Source of 16 kHz PCM voice frames, started before fetching frames and stopped afterwards.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm

interface IVoiceDataSource {
    /**
     * 开始获取声音数据
     */
    fun start()

    /**
     * 取声音PCM 16K数据
     */
    fun fetchPcm16kVoiceFrame(): ByteArray?

    /**
     * 停止获取声音数据
     */
    fun stop()
}
