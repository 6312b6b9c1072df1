package com.peltelin.driver.order_serving.serving.model;

import android.text.TextUtils;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An order that the driver serves: its id, status and type, the trip it belongs to, where it
 * goes and its recording settings.
 */
public class NOrderInfo implements Serializable {
    @SerializedName("oid")
    public String mOrderId;
    /** One of {@link ServingState}'s values. */
    @SerializedName("status")
    public int mStatus;
    @SerializedName("order_type")
    public int orderType;
    @SerializedName("travel_id")
    public String travelId;
    @SerializedName("to_lat")
    public double mToLat;
    @SerializedName("to_lng")
    public double mToLng;
    @SerializedName("record_info")
    public RecordInfo mRecordInfo;

    /** An order with an id; one without cannot be served. */
    public boolean isOrderValid() {
        return !TextUtils.isEmpty(mOrderId);
    }

    /** A valid order being picked up or served: the server may interrupt it. */
    public boolean isInterceptable() {
        return isOrderValid() && (mStatus == ServingState.WAITING || mStatus == ServingState.SERVING);
    }

    /** True while the driver goes to and waits for the passenger. */
    public boolean isPickupStatus() {
        return mStatus == ServingState.WAITING;
    }

    /** Whether, and how, the trip is recorded. */
    public static class RecordInfo implements Serializable {
        @SerializedName("flag")
        public Integer flag;
    }
}
