package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.sdk.business.api.BusinessServiceManager;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.peltelin.driver.LocalGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @Test
    public void configServiceFetchesTheAndroidConfigOnAWorkerThread() throws Exception {
        String config = "{\"errno\":0,\"data\":{\"k\":1}}";
        // every path gets the same answer; closing the gateway ends the server with the block
        try (LocalGateway gateway = new LocalGateway(path -> config)) {
            // onSuccess adds two entries, the config and then the thread check
            BlockingQueue<Object> answers = new ArrayBlockingQueue<>(2);
            // the same fetch as the start's launch task (ConfigServiceAdapter), here with a callback
            BusinessServiceManager.getInstance().getConfigService().request(new ConfigServiceProvider.Request.Callback() {
                @Override
                public void onSuccess(String config) {
                    answers.add(config);
                    // asserted false below: the callback is expected off the main thread
                    answers.add(Looper.myLooper() == Looper.getMainLooper());
                }

                @Override
                public void onFail(int code, String message) {
                    answers.add("fail " + code);
                }
            });
            assertEquals(config, answers.poll(10, TimeUnit.SECONDS));
            assertEquals(Boolean.FALSE, answers.poll(1, TimeUnit.SECONDS));
            // the fetch must identify the app with apptype=1 in its form
            String sent = gateway.last("driver/config/getConfig");
            assertTrue(sent, sent.contains("apptype=1"));
        }
    }
}
