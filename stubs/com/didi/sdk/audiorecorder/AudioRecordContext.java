// Stand-in for the maker's audio recorder SDK: what the host app supplies to the recorder (found
// by ServiceLoader under an alias): app, trip and locale data, a logger and a net uploader.
package com.didi.sdk.audiorecorder;

import android.content.Context;

import com.didi.sdk.audiorecorder.net.AudioUploader;

public interface AudioRecordContext {
    boolean isDebugEnabled();

    boolean isRecordEnabled();

    boolean isRetryEnabled();

    Context getContext();

    String getCacheDirPath();

    int getAppVersionCode();

    int getAppCode();

    long getUpdateTime();

    String getToken();

    int getTimezoneOffsetMinutes();

    String getTripState();

    String getBizManagerName();

    String getAudioUploaderName();

    String getNetUploaderName();

    String getLocale();

    String getExtraInfo();

    Logger getLogger();

    int getDefaultProductId();

    String getBaseProductName();

    AudioUploader getNetUploader();

    String getExtraTag();

    String getRecordInTripTag();

    interface Logger {
        void log(String string);

        void log(String string, Throwable tr);
    }
}
