package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;

/**
 * The order being served, if any.
 */
public interface OrderServingService {
    ServingProvider getCurrentServing();
}
