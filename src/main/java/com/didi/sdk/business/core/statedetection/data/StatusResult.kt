package com.didi.sdk.business.core.statedetection.data

/** Where a state detection stands. */
sealed class StatusResult {
    /**
     * Each state is a single object, so a when over them needs no else branch.
     */
    object Loading : StatusResult()
    object Success : StatusResult()
    object Failure : StatusResult()
    object TimeOut : StatusResult()
}
