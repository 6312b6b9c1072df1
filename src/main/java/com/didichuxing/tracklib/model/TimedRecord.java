package com.didichuxing.tracklib.model;

/**
 * A record that carries its time and knows when it has expired.
 */
public interface TimedRecord {

    long getTimeStamp();

    /**
     * nowTime comes from the caller, so the caller picks the clock.
     */
    boolean isExpire(long nowTime);
}
