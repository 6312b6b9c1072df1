package com.didi.common.hundredseventysevenikpsbxm;

/**
 * 朝向变化的回调
 */
public interface OrientationCallback {
    /**
     * 朝向变化了回调
     *
     * @param azimuth 朝向，正北为0
     */
    void onOrientation(float azimuth, float pitch, float roll);
}
