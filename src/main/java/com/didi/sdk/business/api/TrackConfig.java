package com.didi.sdk.business.api;

/**
 * Where the user came from, as the events that name it read it; the entry that opens a page sets it.
 */
public final class TrackConfig {
    private static final TrackConfig INSTANCE = new TrackConfig();

    /**
     * Volatile, so a source set on one thread is seen on all threads. It stays null until an entry
     * sets it.
     */
    private volatile String source;

    private TrackConfig() {
    }

    public static TrackConfig getInstance() {
        return INSTANCE;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
