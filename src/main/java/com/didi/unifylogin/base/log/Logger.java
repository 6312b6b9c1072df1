package com.didi.unifylogin.base.log;

/**
 * Where the sign-in code writes its log lines.
 */
public interface Logger {
    /**
     * Called once per line; the implementer decides where it goes.
     */
    void log(String msg);
}
