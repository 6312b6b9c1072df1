package com.didi.sdk.logging;

/**
 * The logger as the map libraries call it: info, warn and error, each with a pattern and args or
 * a message and a throwable.
 */
public interface hundredseventysevendoeoz {
    /** info */
    void hundredseventysevenhjahdy(String msg, Object... args);

    /** error with a throwable */
    void hundredseventysevenhjahdy(String msg, Throwable t);

    /** warn */
    void hundredseventysevenrflipd(String msg, Object... args);

    /** warn with a throwable */
    void hundredseventysevennxgwsi(String msg, Throwable t);

    /** error */
    void hundredseventyseveneztlx(String msg, Object... args);
}
