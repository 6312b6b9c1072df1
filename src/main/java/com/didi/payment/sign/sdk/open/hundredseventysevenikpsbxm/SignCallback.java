/*
 * Single-method callback that reports an integer code, a message and a path.
 */
package com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm;

public interface SignCallback {
    void onResult(int code, String message,String path);
}
