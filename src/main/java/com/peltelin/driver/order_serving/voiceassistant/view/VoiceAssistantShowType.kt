/*
 * Defines a source-only int annotation whose three constants pick how the voice assistant view
 * shows: the default normal state, the abnormal state, or a normal state updated from voice.
 */
package com.peltelin.driver.order_serving.voiceassistant.view

import androidx.annotation.IntDef

/**
 * SOURCE retention keeps the annotation out of bytecode, so the allowed values are checked only at
 * build time.
 */
@Retention(AnnotationRetention.SOURCE)
@IntDef(VoiceAssistantShowType.SHOW_TYPE_NORMAL_DEFAULT,
    VoiceAssistantShowType.SHOW_TYPE_ABNORMAL,
    VoiceAssistantShowType.SHOW_TYPE_NORMAL_LISTEN)
annotation class VoiceAssistantShowType{

    companion object {
        /**
         * 正常态:常规模式
         * */
        const val SHOW_TYPE_NORMAL_DEFAULT = 0

        /**
         * 异常态:1-数据为空;2-权限未开启
         * */
        const val SHOW_TYPE_ABNORMAL = 1

        /**
         * 正常态:根据语音更新
         * */
        const val SHOW_TYPE_NORMAL_LISTEN = 2

    }
}
