package com.sdk.poibase.model.poi;

import java.io.Serializable;

/**
 * A tag shown with a place.
 */
public class PoiTag implements Serializable {
    /**
     * The text shown for the tag.
     */
    public String name;
}
