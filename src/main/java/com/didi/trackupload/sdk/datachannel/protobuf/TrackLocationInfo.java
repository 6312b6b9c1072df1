package com.didi.trackupload.sdk.datachannel.protobuf;

/**
 * One location of the uploaded track.
 */
public final class TrackLocationInfo {
    /**
     * Fields are boxed, so any may be null; the constructor stores what it is given.
     */
    public final Double lat;
    public final Double lng;
    public final Float accuracy;
    public final Long timestamp;

    public TrackLocationInfo(Double lat, Double lng, Float accuracy, Long timestamp) {
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.timestamp = timestamp;
    }
}
