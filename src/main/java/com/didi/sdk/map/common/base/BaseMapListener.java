package com.didi.sdk.map.common.base;

/** Common type of the map's event listeners. */
public interface BaseMapListener {
}
