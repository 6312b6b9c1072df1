package com.didi.vdr;

/**
 * The current order and driver state, added to VDR tracking events.
 */
public final class OrderState {
    /**
     * Plain static fields; they stay "" and -1 until a caller writes them.
     */
    public static String orderId = "";
    public static int driverState = -1;

    private OrderState() {
    }
}
