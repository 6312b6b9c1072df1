// Stand-in for the sign-in SDK's request parameters CommonVerifyParam (sent to the sign-in server).
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class CommonVerifyParam {
    public final String token;
    public String lang;
    public int countryCode;

    public String sign;
    public String verifyCode;

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public CommonVerifyParam(Context context, String token) {
        this.token = token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
