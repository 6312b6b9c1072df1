// Stand-in for the map/navigation engine SDK (no registry serves it): the map servers' addresses (this machine by default).
package com.didi.map.constant;

public final class HostConstant {
    /** Whether route requests are sent encrypted. */
    public static boolean ISENCRYPT = true;
    private static String routeServer = "http://127.0.0.1/navi/route";

    private HostConstant() {
    }

    public static String getROUTE_SERVER() {
        return routeServer;
    }

    public static void setROUTE_SERVER(String server) {
        routeServer = server;
    }
}
