package com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces

/** Told when the driver has submitted the satisfaction form. */
interface SubCommitListener {
    /**
     * SatisfactionFeedbackFragment calls this only once the upload answers with errno 0.
     */
    fun onSubmitCommit()
}
