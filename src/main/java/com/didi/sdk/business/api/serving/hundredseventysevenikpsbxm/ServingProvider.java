/*
 * Contract for one serving order that declares only getters. It joins the order-info contracts of
 * the IM and order services and adds serving mode, pay type, map points, yes/no flags about the
 * order and its display text.
 */
package com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderServiceProvider;

import java.util.List;

/**
 * Implementations must also satisfy every method of both super-interfaces, not just the ones
 * declared here.
 */
public interface ServingProvider extends IMServiceProvider.OrderInfo, OrderServiceProvider.Order {

     int STATUS_OFF = 0;

     int STATUS_ON = 1;

     /**
      * Same value as ServingMode.MODE_WAITING but declared separately, so the two can drift apart.
      */
     int MODE_SINGLE = 1;

     int getServingMode();

     int getPayType();

    @Override
    int getOrderStatus();

    @Override
    int getBusinessId();

     MapServiceProvider.Poi getStartPoi();

     MapServiceProvider.Poi getEndPoi();

     /**
      * Returned separately from the start and end points given by the two getters above.
      */
     List<MapServiceProvider.Poi> getPoiList();

     boolean isPoiConfirmed();

     boolean isCallingDriver();

     boolean isInService();

     boolean isTimeout();

     boolean hasExtraFee();

     boolean isOverdue();

     boolean isAllowCancel();

     boolean isPrepaid();

     boolean isPassengerConfirmed();

     boolean isReassigned();

     boolean isAirportOrder();

     boolean isCarpool();

     boolean isVip();

     boolean isNightOrder();

     boolean isChatEnabled();

     boolean isShared();

     boolean isRefundable();

     boolean isFeeSettled();

    boolean isWaitingFeeApplied();

     boolean isRouteAvailable();

    String getOrderTitle();

    String getOrderNote();

    String getDriverName();
}
