package com.peltelin.driver.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didichuxing.apollo.sdk.Apollo;
import com.peltelin.driver.home.component.mainview.widgets.header.CasperToggleInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeHeaderInitializersTest {

    @Test
    public void headerToggleIsReadLiveFromItsKey() {
        String key = "hh_driver_homepage_jingang_card_url";
        Apollo.setToggle(key, true, null);
        // Each invoke reads the toggle afresh, so flipping the key changes allow() without a new
        // initializer.
        assertTrue(CasperToggleInitializer.INSTANCE.invoke().allow());
        Apollo.setToggle(key, false, null);
        assertFalse(CasperToggleInitializer.INSTANCE.invoke().allow());
    }
}
