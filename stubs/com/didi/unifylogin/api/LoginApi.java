// Stand-in for the sign-in SDK's entry: nobody is signed in and phone numbers go out unencrypted.
package com.didi.unifylogin.api;

public class LoginApi {
    private static final LoginApi INSTANCE = new LoginApi();

    public static LoginApi getInstance() {
        return INSTANCE;
    }

    public static boolean isEncryptEnabled() {
        return false;
    }

    public String getUid() {
        return "";
    }
}
