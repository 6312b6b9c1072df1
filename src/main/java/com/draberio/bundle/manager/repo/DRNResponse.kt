package com.draberio.bundle.manager.repo

/**
 * The bundle server's answer: code 0 is success.
 */
class DRNResponse<T> {
    /**
     * Starts at -1, so an answer without a code never reads as success.
     */
    var code = -1
    var msg: String? = null
    var data: T? = null

    override fun toString() = "DRNResponse(code=$code, msg=$msg)"
}
