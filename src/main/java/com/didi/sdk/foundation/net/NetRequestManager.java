package com.didi.sdk.foundation.net;

/**
 * Another name of {@link NetManager}, as some callers know it.
 */
public final class NetRequestManager {

    private NetRequestManager() {
    }

    public static NetManager getInstance() {
        // The same singleton as NetManager.getInstance, so both names share one client and one
        // pool.
        return NetManager.getInstance();
    }
}
