package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.business.api.ApiLogger
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IRecognizeTask

/**
 * Assistant recognition: starting recognition streams the recorded PCM to the speech server.
 */
class AssistantRecognizeTask(private val callback: IAssistantRecognizeCallback) : PcmSendTask(),
    IAssistantRecognizeTask {

    /**
     * init returns this, so build hands back this same task.
     */
    fun build(): IAssistantRecognizeTask = init() as IAssistantRecognizeTask

    override fun init(): IRecognizeTask = this

    override fun startAsr(
        timestamp: Long, processId: String?, priority: Int, recognizeTime: Int, robotId: Int,
        recognitionList: List<String?>?
    ) {
        ApiLogger.getInstance().info(VoiceAssistantHelper.TAG, "startAsr processId=$processId robotId=$robotId")
        // Starts streaming the recorded PCM; processId and robotId are logged first.
        startSendData()
    }

    override fun cancelRecognizeTask(needCallback: Boolean) {
        // Data stops before the callback, so onCancel runs after sending has stopped.
        stopDataSrc()
        if (needCallback) {
            // With needCallback false the cancel is silent; the presenter's cancel passes true.
            callback.onCancel()
        }
    }

    override fun release() {
        onDestroyTask()
    }
}
