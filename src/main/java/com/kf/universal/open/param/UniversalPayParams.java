package com.kf.universal.open.param;

/**
 * The order being paid: business id, order id and status, car level and the pay source.
 */
public class UniversalPayParams {
    /**
     * Primitive fields read 0 or false when unset; oid and carLevel read null.
     */
    public int bid;
    public String oid;
    public int orderStatus;
    public String carLevel;
    public int source;
    public boolean isPrepay;
}
