// Stand-in for the device-security SDK: the app's answers about the signed-in user.
package com.didi.security.wireless.adapter;

public interface SecurityInfoProvider {
    void onInit(int code);

    String getPhone();

    String getUid();

    String getTicket();
}
