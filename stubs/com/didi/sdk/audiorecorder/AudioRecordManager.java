// Stand-in for the recorder SDK's general (device) recorder (outside code, not served by any
// registry): the microphone is a device, so frames arrive through onPcm16k, which hands each one
// to the registered 16 kHz pickers.
package com.didi.sdk.audiorecorder;

import com.didi.sdk.audiorecorder.helper.recorder.Supporter;

import java.util.concurrent.CopyOnWriteArrayList;

public final class AudioRecordManager {
    private static final AudioRecordManager GENERAL = new AudioRecordManager();

    private final CopyOnWriteArrayList<Supporter.Pcm16kConsumer> pickers = new CopyOnWriteArrayList<>();
    private volatile boolean initialized;

    private AudioRecordManager() {
    }

    public static AudioRecordManager generalRecord() {
        return GENERAL;
    }

    public void init() {
        initialized = true;
    }

    public boolean initialized() {
        return initialized;
    }

    public void addPcm16kPicker(Supporter.Pcm16kConsumer picker) {
        pickers.addIfAbsent(picker);
    }

    public void removePcm16kPicker(Supporter.Pcm16kConsumer picker) {
        pickers.remove(picker);
    }

    /** A recorded 16 kHz frame, handed to every picker. */
    public void onPcm16k(byte[] bytes, int length) {
        for (Supporter.Pcm16kConsumer picker : pickers) {
            picker.onPcm16kFeed(bytes, length);
        }
    }
}
