/*
 * Holds integer result constants in a nested class, each field named after its own value.
 */
package com.didi.payment.sign.sdk.code;

public class SignCodes {

    public static class Result{
        public final static int code0 = 0;
        public final static int code101 = 101;
        public final static int code10006 = 10006;
        public final static int code10608 = 10608;
    }
}
