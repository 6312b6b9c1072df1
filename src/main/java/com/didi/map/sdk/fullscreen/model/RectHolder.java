/*
 * Wraps the Rect given to the constructor and returns that same reference, without copying.
 */
package com.didi.map.sdk.fullscreen.model;

import android.graphics.Rect;

/**
 * Description:记录矩形
 */
public class RectHolder {
    private Rect rect;

    public RectHolder(Rect rectParam){
        this.rect = rectParam;
    }

    public Rect getRect() {
        return rect;
    }
}
