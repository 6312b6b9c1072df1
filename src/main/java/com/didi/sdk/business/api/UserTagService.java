package com.didi.sdk.business.api;

/**
 * Tags the app's reports with the driver they belong to.
 */
public final class UserTagService {
    private static final UserTagService INSTANCE = new UserTagService();

    private volatile String user = "";

    public static UserTagService getInstance() {
        return INSTANCE;
    }

    public void setUser(String user) {
        // Null is stored as empty, so getUser never returns null.
        this.user = user == null ? "" : user;
    }

    public String getUser() {
        return user;
    }
}
