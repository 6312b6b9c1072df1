package com.didi.sdk.logging;

/** A named logger; a message with args is formatted with String.format. */
public interface Logger {
    void debug(String msg, Object... args);

    void info(String msg, Object... args);

    void warn(String msg, Object... args);

    /**
     * In Java, a lone Throwable argument picks this overload, not the varargs warn.
     */
    void warn(String msg, Throwable t);

    void error(String msg, Object... args);

    void error(String msg, Throwable t);
}
