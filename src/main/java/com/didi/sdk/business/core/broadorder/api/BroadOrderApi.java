/*
 * Gives one shared entry point for broadcast-order filtering: the single instance looks up a
 * BroadOrderService implementation once, when it is first created, and forwards matches,
 * getFilterType and getFilterBuilder to it.
 */
package com.didi.sdk.business.core.broadorder.api;

import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterBuilder;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * 广播订单过滤器入口类。<br>
 * <br>
 *
 */
public final class BroadOrderApi implements BroadOrderService {

    /**
     * Fixed at construction; if the lookup gave null, matches returns false and the two getters
     * return null instead of failing.
     */
    private final BroadOrderService delegate;

    private BroadOrderApi() {
        // 获取代理
        delegate = (BroadOrderService) ServiceLoader.load(BroadOrderService.class).get();
    }

    // 线程安全的单例实现
    private static final class InstanceHolder {
        static final BroadOrderApi INSTANCE = new BroadOrderApi();
    }
    /**
     * The holder class, and with it the service lookup, is initialized only on the first call
     * here.
     */
    public static final BroadOrderApi getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public final boolean matches(Object broadOrder) {
        return delegate != null && delegate.matches(broadOrder);
    }

    @Override
    public final DriverOrderFilterType getFilterType() {
        return delegate != null ? delegate.getFilterType() : null;
    }

    @Override
    public final FilterBuilder getFilterBuilder() {
        return delegate != null ? delegate.getFilterBuilder() : null;
    }

}
