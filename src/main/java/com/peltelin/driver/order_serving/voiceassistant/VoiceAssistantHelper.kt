/*
 * Gives callers one entry point for assistant recognition. It builds a recognize task, passes
 * start, cancel and release calls to a task, and creates the default audio source. Each perform
 * method accepts a null task and then does nothing.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeCallback
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IRecognizeTask
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IVoiceDataSource
import com.peltelin.driver.order_serving.voiceassistant.task.AssistantRecognizeTask

object VoiceAssistantHelper {

    /**
     * The recording buffer uses this as the log tag for its start and stop messages.
     */
    const val TAG = "VoiceAssistantHelper -> "

    fun createAssistantRecognizeTask(callback: IAssistantRecognizeCallback): IAssistantRecognizeTask {
        return AssistantRecognizeTask(callback).build()
    }

    fun performStartAsr(
            task: IAssistantRecognizeTask?,
            timestamp: Long,
            processId: String?,
            priority: Int,
            recognizeTime: Int,
            robotId: Int,
            recognitionList: List<String?>?) {
        task?.startAsr(
                timestamp,
                processId,
                priority,
                recognizeTime,
                robotId,
                recognitionList
        )
    }

    fun performCancelTask(task: IRecognizeTask?, needCallback: Boolean) {
        task?.cancelRecognizeTask(needCallback)
    }

    fun performRelease(task: IRecognizeTask?) {
        task?.release()
    }

    fun createAudioSource(): IVoiceDataSource? {
        // Null when the general recorder is not initialized, because the buffer factory refuses to
        // create a buffer in that state.
        return DefaultAudioSource.create()
    }
}
