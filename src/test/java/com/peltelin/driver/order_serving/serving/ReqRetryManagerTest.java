package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.order_serving.serving.util.ReqRetryManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReqRetryManagerTest {

    @Test
    public void aToggleAlreadyOnGivesItsRetryCount() throws Exception {
        // A retry count of 2 leaves retries needed until two retries have been made.
        Apollo.setToggle("test_req_retry", true, new JSONObject().put("retry_times", 2));
        ReqRetryManager retries = new ReqRetryManager("test_req_retry", "retry_times");
        assertTrue(retries.needRetry());
        retries.retry();
        retries.retry();
        assertFalse(retries.needRetry());
    }
}
