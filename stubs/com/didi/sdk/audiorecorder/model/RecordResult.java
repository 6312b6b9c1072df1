// Stand-in for the maker's audio recorder SDK: one recorded file and its upload state.
package com.didi.sdk.audiorecorder.model;

public class RecordResult {
    public static final int UPLOAD_STATE_WAITING = 0;
    public static final int UPLOAD_STATE_SUCCESS = 1;
    public static final int UPLOAD_STATE_FAIL = 2;

    public String filePath;
    public String fileName;
    public long duration;
    public long fileSize;
    public int uploadState;
    public long startTime;
    public long endTime;

    @Override
    public String toString() {
        return "RecordResult{" + fileName + ", " + duration + "ms, state=" + uploadState + "}";
    }
}
