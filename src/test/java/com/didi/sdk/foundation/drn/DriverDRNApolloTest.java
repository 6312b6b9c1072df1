package com.didi.sdk.foundation.drn;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.StorageManager;
import com.didi.sdk.foundation.drn.core.DriverDRNApollo;
import com.didichuxing.apollo.sdk.Apollo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverDRNApolloTest {
    @Test
    public void toggleFromStartIsStoredForNextLaunchAndPageConfigIsRead() throws Exception {
        // The value read at start holds for the whole run: a changed toggle is only stored for the
        // next launch, so enable() keeps its first answer.
        boolean atStart = DriverDRNApollo.enable();
        Apollo.setToggle("hhdriver_drn_enable", !atStart, null);
        StorageManager.Storage storage = StorageManager.getInstance().getStorage("storage_drn_enable");
        assertEquals(!atStart, storage.getBoolean("key_storage_drn_enable", atStart));
        assertEquals(atStart, DriverDRNApollo.enable());

        Apollo.setToggle("hhdriver_drn_page_config", true, new JSONObject().put("home", "drn_home"));
        assertEquals("drn_home", DriverDRNApollo.getDrnPageConfig("home"));
        // A page absent from the config gives an empty string, not null.
        assertEquals("", DriverDRNApollo.getDrnPageConfig("missing"));
    }
}
