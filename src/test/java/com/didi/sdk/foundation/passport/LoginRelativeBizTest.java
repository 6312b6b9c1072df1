package com.didi.sdk.foundation.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz;
import com.didi.sdk.foundation.passport.model.LoginResponse;
import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;
import com.peltelin.driver.LocalGateway;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginRelativeBizTest {
    @Test
    public void loginByTicketPostsToDLoginAtTheHostAndDeliversResponse() throws Exception {
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0}")) {
            AtomicReference<LoginResponse> got = new AtomicReference<>();
            // "ID123" is sent as the id card number, as the check on the sent form below shows.
            new LoginRelativeBiz().doLoginByTicket(null, "ID123", new NetRequestCallback<LoginResponse>() {
                @Override
                public void onReceiveResponse(String id, LoginResponse response) {
                    got.set(response);
                }

                @Override
                public void onReceiveError(String id, BaseNetResponse response) {
                }
            });
            LocalGateway.idleUntil(() -> got.get() != null);
            assertEquals(0, got.get().errno);
            // The recorded body of the last request whose path ends in dLogin/index.
            String sent = gateway.last("dLogin/index");
            assertTrue(sent, sent.contains("id_card_no=ID123") && sent.contains("os_type=android"));
        }
    }

    @Test
    public void driverInfoResetClearsTheStoredProfile() {
        // Written straight to the "driverInfo" preferences file in private mode, so the prefs
        // object reads a value it did not write itself.
        RuntimeEnvironment.getApplication().getSharedPreferences("driverInfo", 0).edit().putInt("driver_role", 5).commit();
        DriverInfoPrefs prefs = DriverInfoPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(5, prefs.getDriverRole());
        prefs.reset();
        // Once reset, the stored role is gone and the getter falls back to 2.
        assertEquals(2, prefs.getDriverRole());
    }
}
