/*
 * Integer constants for the speech resource modes: default, launch and lazy.
 */
package com.didi.speech.res.consts

object SpeechResMode {

    /** 默认模式 */
    const val MODE_DEFAULT = 0

    /** 启动时模式 */
    const val MODE_LAUNCH = 1

    /** 延迟模式 */
    const val MODE_LAZY = 2
}
