/*
 * Hands out one shared factory through the holder idiom, so the instance is built thread-safely
 * when getInstance first runs. Both getLogger overloads delegate straight to LoggerRegistry, and
 * getLevel always reports INFO whatever the loggers are set to.
 */
package com.didi.sdk.logging.factory;

import com.didi.sdk.logging.Level;
import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerRegistry;

/**
 * Singleton entry point that hands out loggers from LoggerRegistry.
 */
public class LoggerFactory {
    private static final class Holder {
        private static final LoggerFactory INSTANCE = new LoggerFactory();
    }

    public static LoggerFactory getInstance() {
        return Holder.INSTANCE;
    }

    public Logger getLogger(String tag) {
        return LoggerRegistry.getLogger(tag);
    }

    public Logger getLogger(String module, String tag) {
        return LoggerRegistry.getLogger(module, tag);
    }

    public Level getLevel() {
        return Level.INFO;
    }
}
