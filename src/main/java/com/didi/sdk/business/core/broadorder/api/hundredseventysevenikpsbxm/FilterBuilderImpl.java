/*
 * Implements FilterBuilder with public boxed fields plus an int priority; create returns a reset
 * instance, copyOf copies another builder's values into a fresh one, and every setter changes this
 * object and returns it for chaining.
 */
package com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterBuilderImpl implements FilterBuilder {

    public Integer status;
    public Integer orderType;
    public Integer businessId;

    public Integer level;

    /**
     * A primitive, so getPriority here never returns null and copyOf can always unbox it when
     * copying from this class.
     */
    public int priority = 0;

    /**
     * Private so instances come only from create or copyOf; the status set here is replaced by
     * reset in create and by the source's status in copyOf.
     */
    private FilterBuilderImpl() {
        status = 3;
    }

    /**
     * Because reset runs before the builder is returned, a fresh one has status 2, null orderType,
     * businessId and level, and priority 0.
     */
    public static FilterBuilder create() {
        return new FilterBuilderImpl().reset();
    }

    // 复制传入的构建器，原构建器不变
    public static FilterBuilder copyOf(final FilterBuilder builder) {
        // A new builder with the given one's fields; a null builder throws NullPointerException.
        FilterBuilderImpl copy = new FilterBuilderImpl();
        copy.status = builder.getStatus();
        copy.orderType = builder.getOrderType();
        copy.businessId = builder.getBusinessId();
        copy.level = builder.getLevel();
        // Unboxes the source's priority into the int field, so a source whose getPriority returns
        // null throws NullPointerException here.
        copy.priority = builder.getPriority();
        return copy;
    }

    @Override
    public Integer getStatus() {
        return status;
    }

    @Override
    public FilterBuilder setStatus(int status) {
        this.status = status;
        return this;
    }

    @Override
    public Integer getBusinessId() {
        return businessId;
    }

    @Override
    public FilterBuilder setBusinessId(int businessId) {
        this.businessId = businessId;
        return this;
    }

    @Override
    public Integer getOrderType() {
        return orderType;
    }

    @Override
    public FilterBuilder setOrderType(int orderType) {
        this.orderType = orderType;
        return this;
    }

    @Override
    public Integer getLevel() {
        return level;
    }

    @Override
    public FilterBuilder setLevel(int level) {
        this.level = level;
        return this;
    }

    @Override
    public Integer getPriority() {
        return priority;
    }

    @Override
    public FilterBuilder setPriority(final int priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public FilterBuilder reset() {
        status      = 2;
        orderType   = null;
        businessId  = null;

        level = null;

        priority = 0;
        return this;
    }

    /**
     * Source-retention annotation used only as a namespace for order-type codes 0 to 9; it is not
     * kept in compiled classes.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderType {
        int TYPE_NONE       = 0;

        int TYPE_PUBLIC     = 1;
        int TYPE_PRIVATE    = 2;
        int TYPE_SHARED     = 3;

        int TYPE_TAXI       = 4;
        int TYPE_CAR        = 5;
        int TYPE_PREMIUM    = 6;

        int TYPE_POOL       = 7;

        int TYPE_EXTRA      = 8;

        int TYPE_OTHER      = 9;
    }

}
