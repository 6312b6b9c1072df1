/*
 * Integer result codes for serving calls (success, retry, failure, payment required) plus
 * order-created and serving-updated codes.
 */
package com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm;

public interface ServingCodes {
    int CODE_SUCCESS = 1;
    int CODE_RETRY = 2;
    int CODE_FAILURE = -2;
    int CODE_PAY_REQUIRED = 4;

    /**
     * ServingEvents.EVENT_ORDER_CREATED takes this value, so changing it changes that event too.
     */
    int CODE_ORDER_CREATED = 2011;

    int CODE_SERVING_UPDATED = 1025;
}
