package com.didichuxing.afanty.feedback.params;

/**
 * The device and app part of a feedback request, with the shared base params and the SDK info
 * nested under "base" and "sdk".
 */
public class InfoParams extends ParamMap {

    public void setBaseParams(ParamMap baseParams) {
        // Stores the map itself, so later changes to it show in the request.
        put("base", baseParams);
    }

    public void setSdkInfo(byte[] sdkInfo) {
        put("sdk", sdkInfo);
    }
}
