/*
 * Declares one no-argument method, onSignSuccess, for implementers to override.
 */
package com.didi.payment.sign.sdk.sign

interface ISignResultCallback {
    fun onSignSuccess()
}
