package com.didi.sdk.business.api;

/**
 * The entry to the business toggle service.
 */
public final class ad {
    /**
     * One shared ae; every call of hundredseventysevenikpsbxm returns this instance.
     */
    private static final ae SERVICE = new ae();

    private ad() {
    }

    public static ae hundredseventysevenikpsbxm() {
        return SERVICE;
    }
}
