package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * The GNSS calibration result that the engine attaches to a fused location.
 */
public class DLocationExtraGNSSCalInfo implements DLocationExtra {
    /**
     * 0 when the engine never set it.
     */
    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
