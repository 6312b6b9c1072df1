package com.peltelin.driver.order_serving.voiceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.audiorecorder.AudioRecordManager;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder;
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IAssistantRecognizeTask;
import com.xiaoju.didispeech.client.DriverSpeechServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantHelperTest {

    @Test
    public void recognitionStreamsRecordedPcmToTheSpeechServerUntilCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecorder.getInstance().startRecord();
        assertTrue(AudioRecorder.getInstance().isRecording());
        AudioRecordManager.generalRecord().init();

        AtomicInteger cancels = new AtomicInteger();
        IAssistantRecognizeTask task = VoiceAssistantHelper.INSTANCE.createAssistantRecognizeTask(cancels::incrementAndGet);
        DriverSpeechServer server = DriverSpeechServer.getInstance(app);
        long before = server.getReceivedBytes();
        VoiceAssistantHelper.INSTANCE.performStartAsr(task, 1L, "p1", 0, 10, 7, null);

        byte[] frame = new byte[320];
        long deadline = System.currentTimeMillis() + 5000;
        while (server.getReceivedBytes() == before && System.currentTimeMillis() < deadline) {
            AudioRecordManager.generalRecord().onPcm16k(frame, frame.length);
            Thread.sleep(20);
        }
        assertTrue(server.getReceivedBytes() - before >= frame.length);

        VoiceAssistantHelper.INSTANCE.performCancelTask(task, false);
        VoiceAssistantHelper.INSTANCE.performCancelTask(task, true);
        assertEquals(1, cancels.get());
        VoiceAssistantHelper.INSTANCE.performRelease(task);
        AudioRecorder.getInstance().stopRecord();
    }
}
