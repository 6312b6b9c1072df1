// Stand-in for the recorder SDK's manager (outside code, not served by any registry): whether
// recording runs is the app's own recorder service's state, which it hands on to.
package com.didi.sdk.audiorecorder;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder;

public final class AudioRecorderManager {
    private static final AudioRecorderManager INSTANCE = new AudioRecorderManager();

    private AudioRecorderManager() {
    }

    public static AudioRecorderManager getInstance() {
        return INSTANCE;
    }

    public boolean isRecording() {
        return AudioRecorder.getInstance().isRecording();
    }
}
