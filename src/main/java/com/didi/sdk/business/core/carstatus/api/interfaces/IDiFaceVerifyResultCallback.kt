/*
 * Reports whether a face verification succeeded, through a single onResult call.
 */
package com.didi.sdk.business.core.carstatus.api.interfaces

interface IDiFaceVerifyResultCallback {
    /**
     * @param success 是否成功
     */
    fun onResult(success: Boolean)
}
