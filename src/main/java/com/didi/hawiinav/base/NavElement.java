package com.didi.hawiinav.base;

/**
 * The base of the route's elements: a tag that the engine attaches to each.
 */
public class NavElement {
    /**
     * Untyped; readers must cast to whatever was stored, and it may be null.
     */
    public Object tag;
}
