package com.didichuxing.bigdata.dp.locsdk.common;

/**
 * The VDR engine's state for one fused location: slope (0 out of a tunnel, 1 in one),
 * confidence (0 high, 1 low) and the fusion status code.
 */
public class DLocationExtraVDRInfo implements DLocationExtra {
    /**
     * -1 marks a status the engine has not set; it is neither 0 nor 1.
     */
    private int slopeStatus = -1;
    private int lowConfidenceStatus = -1;
    /**
     * Unlike the two fields above, this starts at 0 when never set.
     */
    private int fusionStatus;

    public int getSlopeStatus() {
        return slopeStatus;
    }

    public void setSlopeStatus(int slopeStatus) {
        this.slopeStatus = slopeStatus;
    }

    public int getLowConfidenceStatus() {
        return lowConfidenceStatus;
    }

    public void setLowConfidenceStatus(int lowConfidenceStatus) {
        this.lowConfidenceStatus = lowConfidenceStatus;
    }

    public int getFusionStatus() {
        return fusionStatus;
    }

    public void setFusionStatus(int fusionStatus) {
        this.fusionStatus = fusionStatus;
    }
}
