package com.didichuxing.tracklib.model;

/**
 * One frame of the driving track, with its flag bits.
 */
public class TrackFrame {

    private final int flag;

    public TrackFrame(int flag) {
        this.flag = flag;
    }

    /**
     * Fixed at construction; the frame never changes its bits.
     */
    public int flag() {
        return flag;
    }
}
