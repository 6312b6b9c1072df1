/*
 * Page id constants, plus getters for the page, entrance page and caller ids used in tracking.
 */
package com.didi.sdk.map.mappoiselect.hundredseventysevenguhjdjtny;

public interface PageIdProvider {
    public static final String PAGE_HOMEPAGE = "homepage";
    public static final String PAGE_PICKUP_CONFIRM = "pickupconfirm";

    String getPageId();
    
    String getEntrancePageId();
    
    String getCallerId();
}
