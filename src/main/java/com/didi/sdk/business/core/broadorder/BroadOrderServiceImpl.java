package com.didi.sdk.business.core.broadorder;

import com.didi.sdk.business.core.broadorder.api.BroadOrderService;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterBuilder;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterBuilderImpl;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.OrderFilter;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;

/**
 * The driver's broadcast-order filter, built with {@link FilterBuilderImpl}: an order matches when
 * its status and business equal the ones the filter sets (an unset business takes any).
 */
@ServiceProvider(value = BroadOrderService.class)
public final class BroadOrderServiceImpl implements BroadOrderService {
    /**
     * There is one builder per service, and its settings are read on each call, so changes take
     * effect at once.
     */
    private final FilterBuilder filterBuilder = FilterBuilderImpl.create();

    @Override
    public boolean matches(Object broadOrder) {
        // Anything else, null included, fails the filter.
        if (!(broadOrder instanceof OrderFilter)) {
            return false;
        }
        OrderFilter order = (OrderFilter) broadOrder;
        Integer status = filterBuilder.getStatus();
        Integer businessId = filterBuilder.getBusinessId();
        // A null status or business in the builder means that part is not filtered.
        return (status == null || status == order.getStatus())
                && (businessId == null || businessId == order.getBusinessId());
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        Integer type = filterBuilder.getOrderType();
        DriverOrderFilterType filterType = type == null ? null : DriverOrderFilterType.fromValue(type);
        // An unset type, or one that fromValue maps to null, filters nothing and gives all orders.
        return filterType == null ? DriverOrderFilterType.DriverOrderFilterTypeAll : filterType;
    }

    @Override
    public FilterBuilder getFilterBuilder() {
        return filterBuilder;
    }
}
