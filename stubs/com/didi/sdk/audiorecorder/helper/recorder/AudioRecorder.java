// Stand-in for the maker's audio recorder SDK: the recorder's state machine over the device's
// microphone, which this machine lacks. start/pause/resume/stop move the state and tell the
// listeners; each stop (or slice) closes a record file (an empty one, no audio is captured),
// which is handed to the uploader.
package com.didi.sdk.audiorecorder.helper.recorder;

import com.didi.sdk.audiorecorder.helper.AudioUploader;
import com.didi.sdk.audiorecorder.model.RecordResult;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    public static final int ERROR_START_FAILED = 1;

    private final File cacheDir;
    private final AudioUploader uploader;
    private RecordListener recordListener;
    private OnErrorListener errorListener;
    private DurationChangedListener durationListener;
    private boolean recording;
    private boolean paused;
    private long startTime;

    public AudioRecorder(File cacheDir, AudioUploader uploader) {
        this.cacheDir = cacheDir;
        this.uploader = uploader;
    }

    public void setRecordListener(RecordListener listener) {
        this.recordListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.errorListener = listener;
    }

    public void setDurationChangedListener(DurationChangedListener listener) {
        this.durationListener = listener;
    }

    public synchronized boolean isRecording() {
        return recording && !paused;
    }

    public synchronized void start() {
        if (recording && !paused) {
            return;
        }
        if (paused) {
            paused = false;
            if (recordListener != null) {
                recordListener.onResume();
            }
            return;
        }
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
            if (errorListener != null) {
                errorListener.onError(ERROR_START_FAILED);
            }
            return;
        }
        recording = true;
        startTime = System.currentTimeMillis();
        if (recordListener != null) {
            recordListener.onStart();
        }
        if (durationListener != null) {
            durationListener.onTimeTick(0);
        }
    }

    public synchronized void pause() {
        if (!recording || paused) {
            return;
        }
        paused = true;
        if (recordListener != null) {
            recordListener.onPause();
        }
    }

    public synchronized void stop() {
        if (!recording) {
            return;
        }
        recording = false;
        paused = false;
        RecordResult result = closeFile();
        if (recordListener != null) {
            recordListener.onStop();
        }
        if (result != null) {
            uploader.upload(result);
        }
    }

    /** Closes the current file and goes on in a new one. */
    public synchronized void slice() {
        if (!recording) {
            return;
        }
        RecordResult result = closeFile();
        startTime = System.currentTimeMillis();
        if (result != null) {
            uploader.upload(result);
        }
    }

    private RecordResult closeFile() {
        long end = System.currentTimeMillis();
        File file = new File(cacheDir, "record_" + startTime + ".m4a");
        try {
            if (!file.exists() && !file.createNewFile()) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        RecordResult result = new RecordResult();
        result.filePath = file.getAbsolutePath();
        result.fileName = file.getName();
        result.startTime = startTime;
        result.endTime = end;
        result.duration = end - startTime;
        result.fileSize = file.length();
        result.uploadState = RecordResult.UPLOAD_STATE_WAITING;
        return result;
    }

    public interface RecordListener {
        void onStart();

        void onResume();

        void onPause();

        void onStop();
    }

    public interface OnErrorListener {
        void onError(int errCode);
    }

    public interface DurationChangedListener {
        void onTimeTick(int duration);
    }
}
