/*
 * Contract for a location source: initialise it with a context, start it with a callback and an
 * optional maximum delay, then stop or flush it, or query recent fixes and the track token.
 */
package com.didi.trackupload.sdk.location;

import android.content.Context;

import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

public interface TrackLocationManager {

    void init(Context context);

    void start(TrackLocationCallback trackLocationCallback);

    void start(TrackLocationCallback trackLocationCallback, long maxDelayInMs);

    boolean isRunning();

    void stop();

    void flush();

    void flush(TrackLocationCallback trackLocationCallback, long maxDelayInMs);

    DIDILocation getLastLocation();

    List<DIDILocation> getLocations(int maxCount);

    String getTrackToken();

}
