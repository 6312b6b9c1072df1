package com.didi.vdr;

import com.didi.flp.v3.ImuManager;
import com.didi.vdr.utils.MemoryInfoUtils;
import com.didichuxing.apollo.sdk.hundredseventysevengrhoun;
import com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2;

/**
 * Registers VDR sensor listeners with the IMU reader, once memory is found enough.
 */
public final class VdrSensorManager {
    private static final VdrSensorManager INSTANCE = new VdrSensorManager();

    /**
     * config[i] belongs to MEMORY_KEYS[i], so this order is the order of the array
     * memoryInfoConfig returns.
     */
    private static final String[] MEMORY_KEYS = {
            MemoryInfoUtils.useSystemMemoryInfoKey, MemoryInfoUtils.systemTotalMemKey,
            MemoryInfoUtils.systemAvailMemKey, MemoryInfoUtils.useAppMemoryInfoKey,
            MemoryInfoUtils.freeSystemMemoryKey, MemoryInfoUtils.vmHeapSizeLimitKey,
            MemoryInfoUtils.totalVmHeapSizeKey, MemoryInfoUtils.freeVmHeapSizeKey,
            MemoryInfoUtils.nativeHeapAllocatedSizeKey, MemoryInfoUtils.nativeHeapSizeKey,
            MemoryInfoUtils.nativeHeapFreeSizeKey};

    public static VdrSensorManager getInstance() {
        return INSTANCE;
    }

    /** The memory thresholds from the toggle, each unset (-1) when the toggle gives none. */
    static double[] memoryInfoConfig() {
        double[] config = new double[MEMORY_KEYS.length];
        // Looked up on every call, so each registerListener sees the current values.
        hundredseventysevengrhoun toggle = hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm(MemoryInfoUtils.memoryInfoControlKey);
        for (int i = 0; i < MEMORY_KEYS.length; i++) {
            // When hundredseventysevennnzkkf() is false, no key is read and every entry is
            // unsetValue.
            Object value = toggle.hundredseventysevennnzkkf()
                    ? toggle.hundredseventysevenjmdkpmqpn().hundredseventysevenikpsbxm(MEMORY_KEYS[i], MemoryInfoUtils.unsetValue)
                    : MemoryInfoUtils.unsetValue;
            // A value that is not a Number throws ClassCastException here.
            config[i] = ((Number) value).doubleValue();
        }
        return config;
    }

    /** Throws when memory is not enough, and then registers nothing. */
    public void registerListener(ImuManager.ImuListener listener) {
        // Checked on every registration; a refused listener is never added.
        if (!MemoryInfoUtils.isMemoryEnough(memoryInfoConfig())) {
            throw new IllegalStateException("memory is not enough for the VDR sensors");
        }
        ImuManager.getInstance().addListener(listener);
    }

    public void unregisterListener(ImuManager.ImuListener listener) {
        ImuManager.getInstance().removeListener(listener);
    }
}
