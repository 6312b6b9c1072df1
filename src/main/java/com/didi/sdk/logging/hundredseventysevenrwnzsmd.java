package com.didi.sdk.logging;

/**
 * The logger lookup as the map libraries call it.
 */
public final class hundredseventysevenrwnzsmd {
    private hundredseventysevenrwnzsmd() {
    }

    public static hundredseventysevendoeoz hundredseventysevenikpsbxm(String tag) {
        return LoggerRegistry.getLogger(tag);
    }
}
