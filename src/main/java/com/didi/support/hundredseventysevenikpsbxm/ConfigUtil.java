/*
 * Holds no members and cannot be instantiated, because its only constructor is private.
 */
package com.didi.support.hundredseventysevenikpsbxm;

public final class ConfigUtil {

    private ConfigUtil() {}
}
