/*
 * Contract for a recognition task: init returns the task, cancelRecognizeTask stops recognition,
 * release frees resources.
 */
package com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm

interface IRecognizeTask {
    /**
     * 初始化
     */
    fun init(): IRecognizeTask

    /**
     * 终止语音识别
     */
    fun cancelRecognizeTask(needCallback: Boolean)

    /**
     * 释放资源
     */
    fun release()
}
