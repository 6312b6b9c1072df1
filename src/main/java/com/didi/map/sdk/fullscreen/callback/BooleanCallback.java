/*
 * Single-method callback that delivers one boolean result.
 */
package com.didi.map.sdk.fullscreen.callback;

/**
 * Description:  结果bool回调
 */
public interface BooleanCallback {
    void onResult(boolean value);
}
