package com.didi.sdk.business.core.smartcall.api.config

/**
 * Sends a smart call's status to the server.
 */
interface IUploadCallStatus {
    /**
     * process() passes phone id, phone type, CallStatus code and oid, in that order.
     */
    fun uploadCallStatus(taskId: String?, type: Int?, status: Int?, data: String?)
}
