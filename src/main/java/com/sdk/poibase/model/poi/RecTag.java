package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * The label of a recommended place: its text and colours ("#RRGGBB"), border width in pixels.
 */
public class RecTag implements Serializable {
    public String name;
    public String contentColor;
    public String backgroundColor;
    public String borderColor;
    /**
     * In pixels, not dp.
     */
    public float borderWidth;
}
