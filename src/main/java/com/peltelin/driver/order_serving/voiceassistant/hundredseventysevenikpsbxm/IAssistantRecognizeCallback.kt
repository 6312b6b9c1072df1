package com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm

/**
 * Hears what becomes of an assistant recognition task.
 */
interface IAssistantRecognizeCallback {
    /** The task was cancelled by a caller that asked to be told. */
    fun onCancel()
}
