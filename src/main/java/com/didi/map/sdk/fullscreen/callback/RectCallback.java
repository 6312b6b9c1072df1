/*
 * Single-method callback that delivers one android.graphics.Rect result.
 */
package com.didi.map.sdk.fullscreen.callback;

import android.graphics.Rect;

public interface RectCallback {
    void onResult(Rect rect);
}
