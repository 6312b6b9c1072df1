package com.didi.speech.res.consts

object SpeechResType {
    /** TTS声音模型 */
    const val RES_TTS_MODEL_HTS = "tts_hts"
    /** 语音助手词模型 */
    const val RES_ASSISTANT_WORD = "assistant_word"
    /** 新版TTS模型 */
    const val RES_TTS_MODEL_NEW = "tts_new"
    /** 语音助手唤醒模型 */
    const val RES_ASSISTANT_WAKEUP = "assistant_wakeup"

    /**
     * Any type starting with this prefix counts as TTS, so new TTS types must keep it.
     */
    private const val RES_TTS_MODEL_PREFIX = "tts"

    /**
     * Any type starting with this prefix counts as assistant.
     */
    private const val RES_ASSISTANT_PREFIX = "assistant"

    /**
     * 判断是否是TTS资源类型
     *
     * @param resType 资源类型
     * @return Boolean
     */
    fun isTTSRes(resType: String): Boolean {
        // Prefix match is case sensitive; an empty string returns false.
        return resType.startsWith(RES_TTS_MODEL_PREFIX)
    }

    /**
     * 判断是否是语音助手资源类型
     *
     * @param resType 资源类型
     * @return Boolean
     */
    fun isAssistantRes(resType: String): Boolean {
        return resType.startsWith(RES_ASSISTANT_PREFIX)
    }
}
