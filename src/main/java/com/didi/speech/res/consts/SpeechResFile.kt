/*
 * Holds the name of the root directory where speech resources are stored.
 */
package com.didi.speech.res.consts

object SpeechResFile {

    /** 资源存放的根目录 */
    const val RES_ROOT_DIR = "speech_res"
}
