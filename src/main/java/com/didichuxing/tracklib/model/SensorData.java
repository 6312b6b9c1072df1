package com.didichuxing.tracklib.model;

/**
 * One sensor sample: its values (x, y, ...) at a time.
 */
public class SensorData {

    private final double[] data;

    private final long timeStamp;

    public SensorData(long timeStamp, double... data) {
        this.timeStamp = timeStamp;
        // Keeps the array as passed, so getData hands back that same array.
        this.data = data;
    }

    public double[] getData() {
        return data;
    }

    public long getTimeStamp() {
        return timeStamp;
    }
}
