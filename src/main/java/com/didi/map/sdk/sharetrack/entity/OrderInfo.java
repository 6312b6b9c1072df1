package com.didi.map.sdk.sharetrack.entity;

/**
 * The order that a shared track belongs to.
 */
public class OrderInfo {
    /**
     * Both fields are mutable and unchecked, and orderId may be null.
     */
    public String orderId;
    public int orderStage;
}
