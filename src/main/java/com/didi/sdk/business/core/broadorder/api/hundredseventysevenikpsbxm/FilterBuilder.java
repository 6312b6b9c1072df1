/*
 * Defines a chainable builder of broadcast-order filter criteria: each setter stores one value and
 * returns the builder so calls can be chained, each getter returns the stored value boxed, and
 * reset clears the criteria.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

/**
 * 广播订单过滤条件构建器。<br>
 * <br>
 *
 */
public interface FilterBuilder {

    int CODE_ACCEPTED   = 1001;
    int CODE_GRABBED    = 1002;
    int CODE_FAILED     = 1003;
    int CODE_EXPIRED    = 1004;

    int SOURCE_NONE     = 0;
    int SOURCE_HOME     = 1;
    int SOURCE_SERIAL   = 2;
    int SOURCE_LIST     = 3;
    int SOURCE_MAP      = 4;
    int SOURCE_OTHER    = 5;

    int TYPE_NORMAL = 1;
    int TYPE_SERIAL = 2;
    int TYPE_ALL    = 6;

    /**
     * @return 过滤优先级
     */
    Integer getPriority();

    /**
     * 设置过滤优先级。<br>
     *
     * @param priority 过滤优先级
     * @return 构建器本身
     */
    FilterBuilder setPriority(int priority);

    /**
     * @return 过滤等级
     */
    Integer getLevel();

    FilterBuilder setStatus(int status);
    FilterBuilder setOrderType(int orderType);

    Integer getBusinessId();
    FilterBuilder setBusinessId(int businessId);

    /**
     * Getters return Integer so an unset criterion can read as null, as FilterBuilderImpl leaves
     * orderType, businessId and level after reset.
     */
    Integer getStatus();

    FilterBuilder setLevel(int level);
    Integer getOrderType();

    /**
     * 重置构建器（过滤优先级也会重置为 0）。<br>
     *
     * @return 构建器本身
     */
    FilterBuilder reset();

}
