package com.didi.sdk.the_one_executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.didi.sdk.the_one_executors.config.ConfigManager;
import com.didi.sdk.the_one_executors.config.ExecutorConfig;
import com.didichuxing.apollo.sdk.Apollo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExecutorConfigTest {
    @Test
    public void theExperimentsConfigIsSavedForTheNextReadAndAMissIsTheDefault() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With the toggle on, its params are saved and trace 1 reads as true. cpuCacheSize is not
        // given, so it keeps its default of 128.
        Apollo.setToggle("the_one_executors_config", true, new JSONObject().put("ioMaxSize", 64).put("trace", 1));
        ConfigManager.INSTANCE.saveConfig2Sp(app);
        ExecutorConfig saved = ConfigManager.INSTANCE.getConfigFromSp(app);
        assertEquals(64, saved.getIoMaxSize());
        assertTrue(saved.getTrace());
        assertEquals(128, saved.getCpuCacheSize());

        // With the toggle off, the saved config reads back as the default, and ioMaxSize 32 is
        // ignored.
        Apollo.setToggle("the_one_executors_config", false, new JSONObject().put("ioMaxSize", 32));
        ConfigManager.INSTANCE.saveConfig2Sp(app);
        assertEquals(ConfigManager.INSTANCE.getDefaultConfig(), ConfigManager.INSTANCE.getConfigFromSp(app));
    }
}
