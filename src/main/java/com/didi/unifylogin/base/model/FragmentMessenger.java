package com.didi.unifylogin.base.model;

/**
 * What the sign-in screens hand on to each other: the phone, its country code, the session token
 * and sign, and what the code step learns (prompt, voice support, the typed code).
 */
public class FragmentMessenger {
    /**
     * Strings start null, countryCode at 0 and voiceSupport false until a screen sets them.
     */
    private String token;
    private String phone;
    private int countryCode;
    private String sign;
    private String prompt;
    private boolean voiceSupport;
    private String verifyCode;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Prompt, voice support and the typed code have setters only: screens write them but can't
     * read them back here.
     */
    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setVoiceSupport(boolean voiceSupport) {
        this.voiceSupport = voiceSupport;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
