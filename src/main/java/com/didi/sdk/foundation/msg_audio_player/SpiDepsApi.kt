/*
 * Gives Java callers static entry points that pass calls straight to the request environment
 * service and the TTS service, each fetched once through getInstance.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getApiV1DriverUrl(): String? {
            // May return null, since the property is nullable.
            return reqEnv.apiV1DriverUrl
        }

        @JvmStatic
        fun playTtsFromDmc(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTtsFromDmc(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun playTtsFromTrip(voiceData: ByteArray, @TTServiceProvider.Priority priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return ttsService.playTtsFromDmc(voiceData, priority, listener, msgId, extInfo)
        }

        @JvmStatic
        fun cancelTtsTask(taskId: Int) {
            // Fetches the service on each call rather than using the cached ttsService field.
            TTService.getInstance().cancelTtsTask(taskId)
        }

        /**
         * Kotlin's default lazy is synchronized, so the first access from any thread resolves and
         * caches a single instance.
         */
        private val reqEnv: RequestEnvService by lazy {
            RequestEnvService.getInstance()
        }

        private val ttsService: TTService by lazy {
            TTService.getInstance()
        }
    }
}
