package com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm

/**
 * Recognition task that also starts speech recognition with a robot, priority, time budget and
 * word list.
 */
interface IAssistantRecognizeTask : IRecognizeTask {

    /**
     * 开始语音识别
     * @param timestamp                 时间戳
     * @param processId                 processId
     * @param priority                  优先级
     * @param recognizeTime             本次会话识别时间
     * @param robotId                   机器人id
     * @param recognitionList           识别词信息
     */
    fun startAsr(
        timestamp: Long,
        processId: String?, priority: Int, recognizeTime: Int, robotId: Int, recognitionList: List<String?>?
    )
}
