/*
 * Holds integer action constants in a nested class, each named after its value; the set skips most
 * numbers between 1 and 36.
 */
package com.didi.payment.sign.sdk.open.status;

public class SignActions {

    public static class Action{
        public final static int action1 = 1;
        public final static int action13 = 13;
        public final static int action24 = 24;
        public final static int action28 = 28;

        public final static int action36 = 36;
    }
}
