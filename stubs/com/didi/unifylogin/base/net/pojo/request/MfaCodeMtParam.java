// Stand-in for the sign-in SDK's request parameters MfaCodeMtParam (sent to the sign-in server).
package com.didi.unifylogin.base.net.pojo.request;

import android.content.Context;

public class MfaCodeMtParam {
    public final String token;
    public String lang;
    public int countryCode;

    public int codeType;
    public String phone;
    public String encryptedPhone;

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEncryptedPhone(String encryptedPhone) {
        this.encryptedPhone = encryptedPhone;
    }

    public MfaCodeMtParam(Context context, String token) {
        this.token = token;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }
}
