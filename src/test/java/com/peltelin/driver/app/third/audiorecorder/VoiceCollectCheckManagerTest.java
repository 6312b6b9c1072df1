package com.peltelin.driver.app.third.audiorecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.Manifest;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder;
import com.didi.security.onesdk.OneSdkAudioRecorder;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VoiceCollectCheckManagerTest {

    /**
     * Returns voice_collect_finished of every check event, in order. Callers cut off the entries
     * left by earlier tests.
     */
    private static List<Object> collectChecks() {
        List<Object> finished = new ArrayList<>();
        for (Event event : OmegaSDK.recentEvents()) {
            if ("tech_voice_collect_check".equals(event.getEventId())) {
                finished.add(event.getAllAttrs().get("voice_collect_finished"));
            }
        }
        return finished;
    }

    @Test
    public void servingRecordWaitsForTheOneSdkRecording() {
        RuntimeEnvironment.getApplication();
        Apollo.setToggle("hhdriver_voice_collect_check_logic_control", true, null);
        // Events from earlier tests remain, so only those after this index are compared.
        int before = collectChecks().size();

        // OneSDK starts recording before the order enters service, which is what postpones the
        // start.
        OneSdkAudioRecorder.startRecord();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "voice-collect-1";
        order.mStatus = ServingState.SERVING;
        OrderCache.instance().put(order);
        try {
            // the service began while OneSDK records: the start is postponed
            assertEquals(List.of(0), collectChecks().subList(before, collectChecks().size()));
            OneSdkAudioRecorder.stopRecord();
            // Stopping OneSDK's recording releases the postponed start, so a second event with 1
            // follows.
            assertEquals(List.of(0, 1), collectChecks().subList(before, collectChecks().size()));
        } finally {
            OrderCache.instance().clear();
            Apollo.setToggle("hhdriver_voice_collect_check_logic_control", false, null);
        }
    }

    @Test
    public void aPostponedRecordDoesNotStartOnceTheServiceHasEnded() {
        // Permission is granted so a recorder that stays off can only be due to the ended service,
        // not a missing permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Apollo.setToggle("hhdriver_voice_collect_check_logic_control", true, null);
        OneSdkAudioRecorder.startRecord();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "voice-collect-2";
        order.mStatus = ServingState.SERVING;
        OrderCache.instance().put(order);
        // The order leaves the cache while the start is still postponed: the service ends before
        // OneSDK stops.
        OrderCache.instance().clear();
        try {
            OneSdkAudioRecorder.stopRecord();
            assertFalse(AudioRecorder.getInstance().isRecording());
        } finally {
            // Stopped anyway in case a recording did start, so it can't carry into later tests.
            AudioRecorder.getInstance().stopRecord();
            Apollo.setToggle("hhdriver_voice_collect_check_logic_control", false, null);
        }
    }
}
