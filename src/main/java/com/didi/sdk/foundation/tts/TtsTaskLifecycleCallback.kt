package com.didi.sdk.foundation.tts

/** Told when the engine starts and ends speaking a task. */
interface TtsTaskLifecycleCallback {
    fun onTaskStart(taskId: Int)

    /**
     * Sent after both a finished and a failed utterance, with the id given to play().
     */
    fun onTaskEnd(taskId: Int)
}
