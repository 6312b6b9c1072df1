// Stand-in for the map/navigation engine SDK (no registry serves it): the current navigation session's order and session ids.
package com.didi.map.common.utils;

public final class NaviSessionInfo {
    private static volatile String orderId = "";
    private static volatile String sessionId = "";

    private NaviSessionInfo() {
    }

    public static String getOrderId() {
        return orderId;
    }

    public static void setOrderId(String id) {
        orderId = id == null ? "" : id;
    }

    public static String getSessionId() {
        return sessionId;
    }

    public static void setSessionId(String id) {
        sessionId = id == null ? "" : id;
    }
}
