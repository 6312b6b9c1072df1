package com.didi.sdk.foundation.core.audiorecorder.api;

import androidx.fragment.app.FragmentActivity;

import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * Opens the trip recorder's page through the recorder registered with the service loader; without
 * one nothing opens.
 */
public final class AudioRecorderProvider {
    private static final AudioRecorderProvider INSTANCE = new AudioRecorderProvider();

    private AudioRecorderProvider() {
    }

    public static AudioRecorderProvider getInstance() {
        return INSTANCE;
    }

    public void show(FragmentActivity activity, Callback callback) {
        Recorder recorder = ServiceLoader.load(Recorder.class).get();
        if (recorder != null) {
            recorder.show(activity, callback);
        }
    }

    /** Told when the recorder page closes, and whether recording started. */
    public interface Callback {
        void onClosed(boolean recording);
    }

    /** The recorder page. */
    @ServiceInterface
    public interface Recorder {
        void show(FragmentActivity activity, Callback callback);
    }
}
