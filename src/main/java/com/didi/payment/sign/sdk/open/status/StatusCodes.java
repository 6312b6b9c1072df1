/*
 * Integer codes that SignApiImpl and SignTracker compare against channel ids, with a membership
 * test.
 */
package com.didi.payment.sign.sdk.open.status;

public class StatusCodes {
    public final static int code183 = 183;
    public final static int code194 = 194;
    public final static int code134 = 134;
    public final static int code133 = 133;
    public final static int code408 = 408;

    /**
     * True only for the five constants above; any other value, 0 and negatives included, is false.
     */
    public static boolean isKnownCode(int code){
        return code == code183 || code == code194 || code == code134 || code == code133 || code == code408;
    }
}
