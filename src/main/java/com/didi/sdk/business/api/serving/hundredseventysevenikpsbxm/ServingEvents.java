/*
 * Integer ids for order lifecycle events. The numbers are not in lifecycle order and are not
 * contiguous.
 */
package com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm;

public interface ServingEvents {

    /**
     * Shares 2011 with ServingCodes.CODE_ORDER_CREATED.
     */
    int EVENT_ORDER_CREATED = ServingCodes.CODE_ORDER_CREATED;

    int EVENT_ORDER_STARTED = 1;

    int EVENT_ORDER_CANCELLED = 2;

    int EVENT_ORDER_ARRIVED = 5;

    int EVENT_PRE_FINISHED = 4;

    int EVENT_ORDER_PAID = 7;

    int EVENT_CHAT_CHANGED = 8;

    int EVENT_ORDER_FINISHED = 12;

    int EVENT_ROUTE_CHANGED = 11;
}
