package com.didi.sdk.logging;

/**
 * A tagged logger of one module.
 */
public interface Logger {
    void info(String msg, Object... args);
}
