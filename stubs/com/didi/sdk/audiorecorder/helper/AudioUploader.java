// Stand-in for the maker's audio recorder SDK: uploads finished records through the host's net
// uploader (AudioRecordContext.getNetUploader) and tells its listener of each result. A record
// whose upload failed stays queued for resume().
package com.didi.sdk.audiorecorder.helper;

import com.didi.sdk.audiorecorder.AudioRecordContext;
import com.didi.sdk.audiorecorder.model.RecordResult;
import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AudioUploader {
    public static final String UPLOAD_PATH = "/audio/upload";

    private final AudioRecordContext context;
    private final String url;
    private final List<RecordResult> pending = new ArrayList<>();
    private UploadListener listener;

    public AudioUploader(AudioRecordContext context, String url) {
        this.context = context;
        this.url = url;
    }

    public void setUploadListener(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(final RecordResult result) {
        Map<String, Object> params = new HashMap<>();
        params.put("file_path", result.filePath);
        params.put("file_name", result.fileName);
        params.put("duration", result.duration);
        params.put("start_time", result.startTime);
        params.put("end_time", result.endTime);
        params.put("token", context.getToken());
        params.put("trip_state", context.getTripState());
        params.put("extra", context.getExtraInfo());
        context.getNetUploader().upload(url, params, new com.didi.sdk.audiorecorder.net.AudioUploader.UploadCallback() {
            @Override
            public void onSuccess(UploadResponse response) {
                if (response.errno == 0) {
                    result.uploadState = RecordResult.UPLOAD_STATE_SUCCESS;
                    if (listener != null) {
                        listener.onSuccess(result);
                    }
                } else {
                    fail(result, response.errno, null);
                }
            }

            @Override
            public void onFailure() {
                fail(result, -1, null);
            }
        });
    }

    private void fail(RecordResult result, int errNo, Throwable throwable) {
        result.uploadState = RecordResult.UPLOAD_STATE_FAIL;
        synchronized (pending) {
            pending.add(result);
        }
        if (listener != null) {
            listener.onFail(result, errNo, throwable);
        }
    }

    /** Uploads again every record whose upload failed. */
    public void resume() {
        List<RecordResult> again;
        synchronized (pending) {
            again = new ArrayList<>(pending);
            pending.clear();
        }
        for (RecordResult result : again) {
            upload(result);
        }
    }

    public interface UploadListener {
        void onSuccess(RecordResult recordResult);

        void onFail(RecordResult recordResult, int errNo, Throwable throwable);
    }
}
