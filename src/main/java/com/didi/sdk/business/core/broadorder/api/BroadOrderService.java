package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterBuilder;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceInterface;

/**
 * The broadcast-order filter: which orders the driver takes.
 */
@ServiceInterface
public interface BroadOrderService {
    /** Whether a broadcast order (an {@link com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.OrderFilter}) passes the filter. */
    boolean matches(Object broadOrder);

    /**
     * Never null in BroadOrderServiceImpl, which falls back to DriverOrderFilterTypeAll.
     */
    DriverOrderFilterType getFilterType();

    /**
     * The live builder whose settings matches() reads on every call.
     */
    FilterBuilder getFilterBuilder();
}
