/*
 * Replaceable default list JSON, passed by SpeechResConfig to getParam.
 */
package com.didi.speech.res.hundredseventysevenikpsbxm

object SpeechResDefaultConfig {

    private const val DEFAULT_RES_LIST = ""

    var defaultResListConfig = DEFAULT_RES_LIST

}
