package com.didi.drn.download.pkg.model;

import androidx.annotation.NonNull;

/**
 * The outcome of a bundle download or unpack: a BundleDownloadState code and a message.
 */
public class BundleDownloadResult {
    /**
     * Starts at 0, which is BundleDownloadState.Success, until setState is called.
     */
    private int state;
    /**
     * Starts empty rather than null, though setMessage can still store null.
     */
    private String message = "";

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @NonNull
    @Override
    public String toString() {
        return "BundleDownloadResult(state=" + state + ", message=" + message + ")";
    }
}
