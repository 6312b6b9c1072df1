package com.sdk.address.address.confirm.departure

/**
 * Told of the departure countdown: the button text at start, the end, and a stop.
 */
interface CountDownTimerListener {
    fun resetButtonText(text: String)

    fun onFinish()

    /**
     * A stop before the end, told apart from onFinish.
     */
    fun onStop()
}
