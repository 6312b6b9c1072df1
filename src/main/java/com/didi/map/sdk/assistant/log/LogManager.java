package com.didi.map.sdk.assistant.log;

import android.util.Log;

/**
 * The voice assistant's log.
 */
public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void print(String tag, String message) {
        // Every message goes under the one Android tag, with the caller's tag put in front of the
        // text.
        Log.i("VoiceAssistant", tag + " " + message);
    }
}
