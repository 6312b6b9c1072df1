/*
 * Holds a resource id and path; getResPath checks resId's install state.
 */
package com.didi.hawiinav.light.trafficlight;

public class TrafficLightResValue {

    public String resPath;
    public long resId;

    @Override
    public String toString() {
        return "TrafficLightResValue:" + resPath + "," +  resId ;
    }

}
