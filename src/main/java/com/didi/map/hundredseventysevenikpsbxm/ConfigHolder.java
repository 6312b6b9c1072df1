/*
 * Holds nothing: a final class whose private constructor blocks instantiation.
 */
package com.didi.map.hundredseventysevenikpsbxm;

public final class ConfigHolder {
    private ConfigHolder() {
    }
}
