// Stand-in for the maker's audio recorder SDK: the host's HTTP uploader of one recorded file.
package com.didi.sdk.audiorecorder.net;

import com.didi.sdk.audiorecorder.model.UploadResponse;

import java.util.Map;

public interface AudioUploader {
    void upload(String url, Map<String, Object> params, UploadCallback callback);

    interface UploadCallback {
        void onSuccess(UploadResponse response);

        void onFailure();
    }
}
