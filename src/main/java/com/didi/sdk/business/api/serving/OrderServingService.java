package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;

/**
 * The order being served, if any.
 */
public interface OrderServingService {
    static OrderServingService getInstance() {
        // This is always the ServingManager singleton.
        return ServingManager.getInstance();
    }

    ServingProvider getCurrentServing();

    OrderStore getOrderStore();

    /** The orders the driver has in hand, found by id. */
    interface OrderStore {
        /**
         * ServingManager's default store answers null for every id until the serving code sets its
         * own.
         */
        ServingProvider findOrder(String oid);
    }
}
