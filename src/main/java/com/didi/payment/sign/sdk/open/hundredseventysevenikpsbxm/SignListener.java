/*
 * Adds argument-free cancel and finish notifications to the result callback.
 */
package com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm;

public interface SignListener extends SignCallback{
    void onCancel();

    void onFinish();
}
