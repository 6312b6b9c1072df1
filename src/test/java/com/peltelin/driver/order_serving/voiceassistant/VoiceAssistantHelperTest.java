package com.peltelin.driver.order_serving.voiceassistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.didi.sdk.audiorecorder.AudioRecordManager;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder;
import com.peltelin.driver.order_serving.voiceassistant.presenter.VoiceAssistantPresenter;
import com.peltelin.driver.order_serving.voiceassistant.view.VoiceAssistantView;
import com.xiaoju.didispeech.client.DriverSpeechServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class VoiceAssistantHelperTest {

    @Test
    public void recognitionStreamsRecordedPcmToTheSpeechServerUntilCancelled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission has to be granted before the recorder starts.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AudioRecorder.getInstance().startRecord();
        assertTrue(AudioRecorder.getInstance().isRecording());

        // as the passenger card top drives it
        VoiceAssistantView view = new VoiceAssistantView(app);
        VoiceAssistantPresenter assistant = new VoiceAssistantPresenter(app);
        assistant.setView(view);
        assistant.onCreate();
        DriverSpeechServer server = DriverSpeechServer.getInstance(app);
        // The server is a singleton that keeps its count, so only bytes beyond this baseline are
        // counted.
        long before = server.getReceivedBytes();
        assistant.startAsr("p1", 0, 10, 7, null);
        assertEquals(View.VISIBLE, view.getVisibility());

        byte[] frame = new byte[320];
        long deadline = System.currentTimeMillis() + 5000;
        // A 320-byte frame goes in every 20 ms until the server counts new bytes, for at most 5 s.
        while (server.getReceivedBytes() == before && System.currentTimeMillis() < deadline) {
            AudioRecordManager.generalRecord().onPcm16k(frame, frame.length);
            Thread.sleep(20);
        }
        // At least one whole frame must have reached the server.
        assertTrue(server.getReceivedBytes() - before >= frame.length);

        assistant.cancel();
        assertEquals(View.GONE, view.getVisibility());
        // Destroying the presenter and stopping the recorder keep recording from carrying into
        // other tests.
        assistant.onDestroy();
        AudioRecorder.getInstance().stopRecord();
    }
}
