package com.didi.sdk.logging;

/** The logger under the obfuscated names that its callers use. */
public interface hundredseventysevendoeoz extends Logger {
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
