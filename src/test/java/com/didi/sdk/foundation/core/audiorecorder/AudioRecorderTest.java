package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordUploadListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> uploadedUrls = new ArrayList<>();
    private AudioRecordBizManagers.BizOnlineStateManager.OnlineStateChangedListener onlineListener;
    private AudioRecordBizManagers.BizPassportManager.LoginStateChangedListener loginListener;
    private AudioRecordBizManagers.BizOrderServingManager.TravelServingStateChangedListener travelListener;

    private AudioRecordBizManagers managers() {
        AudioRecordBizManagers.BizPassportManager passport = new AudioRecordBizManagers.BizPassportManager() {
            public boolean isLogin() { return true; }
            public void registerLoginStateChangedListener(LoginStateChangedListener l) { loginListener = l; }
            public void unregisterLoginStateChangedListener(LoginStateChangedListener l) { }
        };
        AudioRecordBizManagers.BizOnlineStateManager online = new AudioRecordBizManagers.BizOnlineStateManager() {
            public boolean isOnline() { return false; }
            public void registerOnlineStateChangedListener(OnlineStateChangedListener l) { onlineListener = l; }
            public void unregisterOnlineStateChangedListener(OnlineStateChangedListener l) { }
        };
        AudioRecordBizManagers.BizOrderServingManager serving = new AudioRecordBizManagers.BizOrderServingManager() {
            public boolean isServing() { return false; }
            public void registerTravelServingStateChangedListener(TravelServingStateChangedListener l) { travelListener = l; }
            public void unregisterTravelServingStateChangedListener(TravelServingStateChangedListener l) { }
            public void registerOrderOrStateChangeListener(OrderOrStateChangedListener l) { }
            public void unregisterOrderOrStateChangeListener(OrderOrStateChangedListener l) { }
        };
        AudioRecordBizManagers.BizAudioUploader uploader = (url, params, callback) -> {
            uploadedUrls.add(url);
            callback.onSuccess(new AudioRecordBizManagers.BizAudioUploader.UploadResponse() {
                public int getErrno() { return 0; }
                public String getErrmsg() { return null; }
                public int getRetry() { return 0; }
            });
        };
        AudioRecordBizManagers.BizEventTracker tracker = (String id, Map<String, ?> attrs) -> events.add(id + attrs);
        return new AudioRecordBizManagers(passport, online, serving, null, tracker, null, null, uploader, null);
    }

    private AudioRecordConfig recordConfig(Application app) {
        return new AudioRecordConfig(new File(app.getCacheDir(), "rec"), 1, 2, 0L, "tk", null, "https://rec.example/upload");
    }

    @Test
    public void beforeInitEveryCallReturnsEarlyAndNoStartWithoutMic() {
        AudioRecordServiceProvider fresh = new AudioRecordServiceProviderImpl();
        fresh.startRecord();
        assertFalse(fresh.isRecording());
        assertFalse(fresh.isMicPermissionGranted());

        // the start loads the service by SPI and inits it (AudioRecorderInitHelper)
        AudioRecorder recorder = AudioRecorder.getInstance();
        assertTrue(recorder.isInitialized());
        recorder.startRecord();
        assertFalse(recorder.isRecording());
    }

    @Test
    public void recordsUploadsAndFollowsLoginAndOnlineEvents() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecorder recorder = AudioRecorder.getInstance();
        recorder.init(recordConfig(app), new AudioRecordServiceConfig(app, false, managers(), () -> null));
        assertTrue(recorder.isInitialized());

        List<String> states = new ArrayList<>();
        List<AudioRecordUploadListener.SimpleRecord> uploads = new ArrayList<>();
        AudioRecordServiceProvider service = recorder.getService();
        service.registerRecordStateListener(new AudioRecordStateListener() {
            public void onAudioRecordStart() { states.add("start"); }
            public void onAudioRecordResume() { states.add("resume"); }
            public void onAudioRecordPause() { states.add("pause"); }
            public void onAudioRecordStop() { states.add("stop"); }
        });
        service.registerRecordUploadListener(new AudioRecordUploadListener() {
            public void onSuccess(SimpleRecord record) { uploads.add(record); }
            public void onFail(SimpleRecord record, int errNo, Throwable throwable) { }
        });

        recorder.startRecord();
        assertTrue(recorder.isRecording());
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isRecording());
        recorder.pauseRecord();
        recorder.startRecord();
        recorder.stopRecord();
        assertFalse(recorder.isRecording());
        assertEquals(List.of("start", "pause", "resume", "stop"), states);
        assertEquals(1, uploads.size());
        assertEquals(List.of("https://rec.example/upload"), uploadedUrls);

        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag128Set());
        onlineListener.onOnlineStateChanged(true, true);
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag4Set());
        loginListener.onLoginStateChanged(false);
        assertFalse(AudioRecordRuntime.INSTANCE.recorder().isFlag128Set());
        travelListener.onTravelBegin();
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag16Set());
        assertTrue(events.toString().contains("audio_record_upload"));
    }
}
