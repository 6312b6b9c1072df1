package com.didi.sdk.logging;

/** The logger lookup under its obfuscated names. */
public final class hundredseventysevenrwnzsmd {
    private hundredseventysevenrwnzsmd() {
    }

    public static hundredseventysevendoeoz hundredseventysevenikpsbxm(String tag) {
        // Same logger as LoggerRegistry.getLogger(tag): the module is empty, so the name is the
        // bare tag.
        return LoggerRegistry.getLogger("", tag);
    }
}
