/*
 * Holds integer constants from -9 through 1, each named after its value; nothing in this class
 * checks, orders or groups them.
 */
package com.didi.payment.sign.sdk.open.status;

public class ResultCode {
    public final static int codeNeg9 = -9;
    public final static int codeNeg8 = -8;
    public final static int codeNeg7 = -7;
    public final static int codeNeg6 = -6;
    public final static int codeNeg5 = -5;
    public final static int codeNeg4 = -4;
    public final static int codeNeg3 = -3;
    public final static int codeNeg2 = -2;
    public final static int codeNeg1 = -1;
    public final static int code0 =   0;
    public final static int codePos1 =  1;
}
