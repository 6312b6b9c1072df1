/*
 * Receives either a distance in meters or a call signalling that no valid distance exists.
 */
package com.didi.map.sdk.sharetrack.listener;

public interface NaviDistanceListener {
    //获取到有效的距离结果
    void onDistanceResult(int meter);

    //获取无效的距离结果
    void onDistanceResult();
}
