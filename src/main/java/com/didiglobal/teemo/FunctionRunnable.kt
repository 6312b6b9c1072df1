/*
 * Adapts a no-argument Kotlin lambda to Runnable, invoking it on each run.
 */
package com.didiglobal.teemo

internal class FunctionRunnable(private val function: () -> Unit) : Runnable {

    override fun run() {
        function.invoke()
    }
}
