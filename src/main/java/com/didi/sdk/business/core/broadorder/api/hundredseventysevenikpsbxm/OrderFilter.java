package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

/**
 * The with methods may return the same instance changed in place, as FilterOrder does, so a shared
 * filter is not safe to modify.
 */
public interface OrderFilter {

    /**
     * @return 服务状态
     */
    int getStatus();

    /**
     * @param status 服务状态
     * @return {@link OrderFilter} 实例
     */
    OrderFilter withStatus(int status);

    /**
     * @return 服务类型
     */
    int getBusinessId();

    /**
     * @param businessId 服务类型
     * @return {@link OrderFilter} 实例
     */
    OrderFilter withBusinessId(int businessId);

    /**
     * 是否已经结单。<br>
     *
     * @return <code>true</code> - 已结单；<br><code>false</code> - 未结单。
     */
    boolean isClosed();

    /**
     * 订单是否可以接单。<br>
     *
     * @return <code>true</code> - 可接单；<br><code>false</code> - 不接单。
     */
    boolean isOpen();

    /**
     * 订单是否处于抢单状态。<br>
     *
     * @return <code>true</code> - 抢单中；<br><code>false</code> - 不在抢单中。
     */
    boolean isPending();

    /**
     * 订单是否被取消。<br>
     *
     * @return <code>true</code> - 订单被取消；<br><code>false</code> - 订单未取消。
     */
    boolean isCancelled();

}
