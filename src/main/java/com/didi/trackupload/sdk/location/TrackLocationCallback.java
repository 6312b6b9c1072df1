/*
 * Callback contract that receives either one track location record or an error code with its
 * message.
 */
package com.didi.trackupload.sdk.location;

import com.didi.trackupload.sdk.datachannel.protobuf.TrackLocationInfo;

public interface TrackLocationCallback {

    void onLocationInfo(TrackLocationInfo locationInfo);

    void onError(int errorCode, String errorMsg);

}
