/*
 * Holds a served order's status and business id, built from a ServingProvider by from, and
 * classifies the order by comparing status with fixed codes. The with methods change this instance
 * in place and return it rather than a copy.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;

/**
 * 服务订单过滤器。<br>
 * <br>
 *
 */
public class FilterOrder implements OrderFilter {

    public int status;
    public int businessId = 0;

    private FilterOrder() {}

    private FilterOrder(int status, int businessId) {
        this.status     = status;
        this.businessId = businessId;
    }

    /**
     * 创建指定服务信息的过滤器。<br>
     *
     * @param servingInfo     服务信息
     * @return {@link OrderFilter} 实例
     */
    public static OrderFilter from(ServingProvider servingInfo) {
        // Throws NullPointerException if servingInfo is null, since both getters are called on it.
        return new FilterOrder(
                servingInfo.getOrderStatus(),
                servingInfo.getBusinessId()
        );
    }

    @Override
    public int getStatus() {
        return status;
    }

    public FilterOrder setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * Delegates to setStatus, narrowing the return to the interface type.
     */
    @Override
    public OrderFilter withStatus(int status) {
        return setStatus(status);
    }

    @Override
    public int getBusinessId() {
        return businessId;
    }

    public FilterOrder setBusinessId(int businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public OrderFilter withBusinessId(int businessId) {
        return setBusinessId(businessId);
    }

    /**
     * The four checks use distinct codes (2011, 1, 2, 4), so at most one is true; any other status
     * makes all four false.
     */
    @Override
    public boolean isClosed() {
        return status == 2011;
    }

    @Override
    public boolean isOpen() {
        return status == 1;
    }

    @Override
    public boolean isPending() {
        return status == 2;
    }

    @Override
    public boolean isCancelled() {
        return status == 4;
    }

    @Override
    public String toString() {
        return "FilterOrder{" +
                "mStatus=" + status +
                ", mBusinessId=" + businessId +
                '}';
    }

}
