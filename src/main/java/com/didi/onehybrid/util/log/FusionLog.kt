/*
 * Joins a tag and a message into one prefixed line and passes it to the FusionLogger registered
 * through init. Until init runs, log calls still build the line and then drop it.
 */
package com.didi.onehybrid.util.log

/**
 *@Description log util class
 */
object FusionLog {

    /*FusionLogger的实例*/
    private var fusionLogger: FusionLogger? = null

    /**
     * 初始化FusionLogger
     */
    fun init(fusionLogger: FusionLogger) {
        this.fusionLogger = fusionLogger
    }

    /**
     * log with tag & msg
     * */
    @JvmStatic
    fun log(tag: String = "", message: String = "") = logInternal(tag, message)

    /**
     * log with msg
     */
    @JvmStatic
    fun log(message: String = "") = logInternal("", message)

    /**
     * 调用FusionLogger的fusionLog方法
     */
    private fun logInternal(tag: String = "", message: String = "") {
        val stringBuilder = StringBuilder()
        // The output takes the form "[ Fusion ] tag : message". The single-argument log passes an
        // empty tag, so the " : " separator still appears.
        stringBuilder.append("[ Fusion ] ")
        stringBuilder.append(tag)
        stringBuilder.append(" : ")
        stringBuilder.append(message)
        // If no logger has been registered, nothing is output.
        fusionLogger?.fusionLog(stringBuilder.toString())
        stringBuilder.clear()
    }
}
