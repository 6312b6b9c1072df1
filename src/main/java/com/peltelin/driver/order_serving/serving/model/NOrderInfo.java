package com.peltelin.driver.order_serving.serving.model;

import android.text.TextUtils;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * An order that the driver serves: its id, status and type, the trip it belongs to, where it
 * goes and its recording settings. As the order in service it answers its id, status, order type
 * (as the business id) and destination; the members it holds no data for answer their type's
 * default (0, false or null).
 */
public class NOrderInfo implements Serializable, ServingProvider {
    @SerializedName("oid")
    public String mOrderId;
    /** One of {@link ServingState}'s values. */
    @SerializedName("status")
    public int mStatus;
    /**
     * int fields read 0 when missing from the answer.
     */
    @SerializedName("order_type")
    public int orderType;
    @SerializedName("travel_id")
    public String travelId;
    @SerializedName("to_lat")
    public double mToLat;
    @SerializedName("to_lng")
    public double mToLng;
    /**
     * Null when record_info is missing.
     */
    @SerializedName("record_info")
    public RecordInfo mRecordInfo;

    /** An order with an id; one without cannot be served. */
    public boolean isOrderValid() {
        // TextUtils.isEmpty is true for both null and "", so both make the order invalid.
        return !TextUtils.isEmpty(mOrderId);
    }

    /** A valid order being picked up or served: the server may interrupt it. */
    public boolean isInterceptable() {
        // Checks the id first, so an order with no id is never interceptable, whatever its status.
        return isOrderValid() && (mStatus == ServingState.WAITING || mStatus == ServingState.SERVING);
    }

    /** True while the driver goes to and waits for the passenger. */
    public boolean isPickupStatus() {
        // Unlike isInterceptable, this does not check the id.
        return mStatus == ServingState.WAITING;
    }

    /** Being picked up or served, as {@link #isInterceptable()} reads it. */
    @Override
    public boolean isAvailable() {
        // Delegates, so the two always agree.
        return isInterceptable();
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public int getOrderStatus() {
        return mStatus;
    }

    @Override
    public int getBusinessId() {
        // orderType serves as the business id; 0 when order_type is missing.
        return orderType;
    }

    @Override
    public MapServiceProvider.Poi getEndPoi() {
        // A new Poi at each call; it reads mToLat and mToLng when asked, so it follows later
        // changes to them. The name is always null.
        return new MapServiceProvider.Poi() {
            @Override
            public String getName() {
                return null;
            }

            @Override
            public double getLat() {
                return mToLat;
            }

            @Override
            public double getLng() {
                return mToLng;
            }
        };
    }

    @Override
    public boolean isInService() {
        // Only SERVING counts; WAITING is available but not in service.
        return mStatus == ServingState.SERVING;
    }

    @Override
    public int getServingMode() {
        return 0;
    }

    @Override
    public int getPayType() {
        return 0;
    }

    @Override
    public MapServiceProvider.Poi getStartPoi() {
        return null;
    }

    @Override
    public List<MapServiceProvider.Poi> getPoiList() {
        return null;
    }

    @Override
    public boolean isPoiConfirmed() {
        return false;
    }

    @Override
    public boolean isCallingDriver() {
        return false;
    }

    @Override
    public boolean isTimeout() {
        return false;
    }

    @Override
    public boolean hasExtraFee() {
        return false;
    }

    @Override
    public boolean isOverdue() {
        return false;
    }

    @Override
    public boolean isAllowCancel() {
        return false;
    }

    @Override
    public boolean isPrepaid() {
        return false;
    }

    @Override
    public boolean isPassengerConfirmed() {
        return false;
    }

    @Override
    public boolean isReassigned() {
        return false;
    }

    @Override
    public boolean isAirportOrder() {
        return false;
    }

    @Override
    public boolean isCarpool() {
        return false;
    }

    @Override
    public boolean isVip() {
        return false;
    }

    @Override
    public boolean isNightOrder() {
        return false;
    }

    @Override
    public boolean isChatEnabled() {
        return false;
    }

    @Override
    public boolean isShared() {
        return false;
    }

    @Override
    public boolean isRefundable() {
        return false;
    }

    @Override
    public boolean isFeeSettled() {
        return false;
    }

    @Override
    public boolean isWaitingFeeApplied() {
        return false;
    }

    @Override
    public boolean isRouteAvailable() {
        return false;
    }

    @Override
    public String getOrderTitle() {
        return null;
    }

    @Override
    public String getOrderNote() {
        return null;
    }

    @Override
    public String getDriverName() {
        return null;
    }

    /** Whether, and how, the trip is recorded. */
    public static class RecordInfo implements Serializable {
        /**
         * An Integer, so a missing flag stays null rather than 0, and unboxing it throws.
         */
        @SerializedName("flag")
        public Integer flag;
    }
}
