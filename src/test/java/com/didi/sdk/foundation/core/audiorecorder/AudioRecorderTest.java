package com.didi.sdk.foundation.core.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceProvider;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordStateListener;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AudioRecorderTest {
    @Test
    public void beforeInitEveryCallReturnsEarlyAndNoStartWithoutMic() {
        // a fresh provider was never inited, so every call returns early and nothing records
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
    public void recordsAndFollowsLoginOnlineAndServingFromTheStart() {
        Application app = RuntimeEnvironment.getApplication();
        // granted before the first startRecord, since recording needs the mic
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // inited by the start (AudioRecorderInitHelper) with the app's own login, online and serving state
        AudioRecorder recorder = AudioRecorder.getInstance();
        List<String> states = new ArrayList<>();
        recorder.getService().registerRecordStateListener(new AudioRecordStateListener() {
            public void onAudioRecordStart() { states.add("start"); }
            public void onAudioRecordResume() { states.add("resume"); }
            public void onAudioRecordPause() { states.add("pause"); }
            public void onAudioRecordStop() { states.add("stop"); }
        });

        recorder.startRecord();
        assertTrue(recorder.isRecording());
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isRecording());
        recorder.pauseRecord();
        // starting after a pause resumes: the listener hears "resume", not a second "start"
        recorder.startRecord();
        recorder.stopRecord();
        assertFalse(recorder.isRecording());
        assertEquals(List.of("start", "pause", "resume", "stop"), states);

        // signing in sets the recorder's 128 flag; signing out below clears it
        LoginStore.getInstance().save("tok", "D1", "138", "T1");
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag128Set());
        // offline clears flag 4 and online sets it again
        CarStatusServiceProvider.getInstance().onStateEvent(OnlineStateBusinessServiceProvider.StateEvent.OFFLINE);
        assertFalse(AudioRecordRuntime.INSTANCE.recorder().isFlag4Set());
        CarStatusServiceProvider.getInstance().onStateEvent(OnlineStateBusinessServiceProvider.StateEvent.ONLINE);
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag4Set());
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o1";
        order.mStatus = ServingState.SERVING;
        // a serving order in the cache sets flag 16; clearing the cache drops it
        OrderCache.getInstance().put(order);
        assertTrue(AudioRecordRuntime.INSTANCE.recorder().isFlag16Set());
        OrderCache.getInstance().clear();
        assertFalse(AudioRecordRuntime.INSTANCE.recorder().isFlag16Set());
        // also leaves the login store signed out for later tests
        LoginStore.getInstance().save(null, null, null, null);
        assertFalse(AudioRecordRuntime.INSTANCE.recorder().isFlag128Set());
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void anOrderLeavingServiceStopsTheRecordingAndItsRecordReachesTheUploadUrl() throws Exception {
        // the gateway is the driver gateway setting before the start, so the start's upload url is its
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0}")) {
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = "o2";
            order.mStatus = ServingState.SERVING;
            OrderCache.getInstance().put(order);
            // a serving order alone starts recording once the mic is granted
            assertTrue(AudioRecorder.getInstance().isRecording());

            OrderCache.getInstance().clear();
            // the order leaving the cache stops recording, and that record is then uploaded with a
            // record_ file name
            assertFalse(AudioRecorder.getInstance().isRecording());
            LocalGateway.idleUntil(() -> gateway.last("audio/upload").contains("file_name=record_"));
        }
    }
}
