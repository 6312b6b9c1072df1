package com.didi.sdk.business.api.push;

/**
 * The push connection's login: who the connection belongs to and its token.
 */
public final class Session {
    private final String uid;
    private final String token;

    /**
     * Neither value is checked here; a null uid or token is kept as given.
     */
    public Session(String uid, String token) {
        this.uid = uid;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getToken() {
        return token;
    }
}
