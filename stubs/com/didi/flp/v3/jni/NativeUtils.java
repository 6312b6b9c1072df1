// Stand-in for the fusion engine's native callback bridge (JNI, no registry serves it): the
// engine hands each fused location to the listener set here.
package com.didi.flp.v3.jni;

import com.didichuxing.bigdata.dp.locsdk.common.DLocation;

public final class NativeUtils {
    public interface FuseLocListener4Native {
        void onFuseLocChanged(DLocation location);
    }

    private static volatile FuseLocListener4Native fuseLocListener;

    private NativeUtils() {
    }

    public static void setFuseLocNativeListener(FuseLocListener4Native listener) {
        fuseLocListener = listener;
    }

    /** Called by the engine with each fused location. */
    public static void onFuseLocChanged(DLocation location) {
        FuseLocListener4Native listener = fuseLocListener;
        if (listener != null) {
            listener.onFuseLocChanged(location);
        }
    }
}
