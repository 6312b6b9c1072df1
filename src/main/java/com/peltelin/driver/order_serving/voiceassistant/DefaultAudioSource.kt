/*
 * Adapts a recording buffer to the voice data source interface by forwarding start, stop and frame
 * reads to it.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IVoiceDataSource

class DefaultAudioSource private constructor() : IVoiceDataSource {

    private var voiceBuffer: RecordDataBuffer? = null

    companion object {
        fun create(): DefaultAudioSource? {
            // Returns null instead of a source with no buffer, so the null-safe calls below always
            // reach a real buffer.
            val voiceBuffer = RecordDataBuffer.create() ?: return null
            val dataSource = DefaultAudioSource()
            dataSource.voiceBuffer = voiceBuffer
            return dataSource
        }
    }

    override fun start() {
        voiceBuffer?.start()
    }

    override fun stop() {
        voiceBuffer?.stop()
    }

    override fun fetchPcm16kVoiceFrame(): ByteArray? {
        return voiceBuffer?.frame
    }
}
