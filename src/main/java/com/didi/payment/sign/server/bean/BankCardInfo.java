package com.didi.payment.sign.server.bean;

/**
 * The bound bank card shown in payment settings.
 */
public class BankCardInfo {
    /**
     * Null until the server answer fills it.
     */
    public String cardNo;
    public String bankName;

    @Override
    public String toString() {
        return "BankCardInfo{" + bankName + ", " + cardNo + "}";
    }
}
