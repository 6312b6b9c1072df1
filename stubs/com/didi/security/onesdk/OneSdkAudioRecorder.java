// Stand-in for the security SDK's (OneSDK) audio recorder, which no registry serves: it records
// while the SDK's own check runs; here the SDK's start and stop only mark that state, and a stop
// runs, once each, the callbacks that wait for the recording to finish.
package com.didi.security.onesdk;

import java.util.ArrayList;
import java.util.List;

public final class OneSdkAudioRecorder {
    private static final List<Runnable> FINISH_CALLBACKS = new ArrayList<>();
    private static boolean recording;

    private OneSdkAudioRecorder() {
    }

    public static synchronized boolean isRecording() {
        return recording;
    }

    /** The callback runs once, when the current recording finishes. */
    public static synchronized void addFinishCallback(Runnable callback) {
        FINISH_CALLBACKS.add(callback);
    }

    public static synchronized void startRecord() {
        recording = true;
    }

    public static void stopRecord() {
        List<Runnable> callbacks;
        synchronized (OneSdkAudioRecorder.class) {
            recording = false;
            callbacks = new ArrayList<>(FINISH_CALLBACKS);
            FINISH_CALLBACKS.clear();
        }
        for (Runnable callback : callbacks) {
            callback.run();
        }
    }
}
