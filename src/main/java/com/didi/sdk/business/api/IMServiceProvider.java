package com.didi.sdk.business.api;

/**
 * What the chat service knows about an order.
 */
public interface IMServiceProvider {

    interface OrderInfo {
        String getOrderId();

        int getOrderStatus();
    }

    /** The order that a chat with its passenger is opened for. */
    interface InvokeImParamsI {
        String getOid();
    }

    /** How an order's contact button shows: its level (3: chat can't be used). */
    class ContactBtnControlInfo implements java.io.Serializable {
        /**
         * Public and mutable; Serializable, so it can be passed in an Intent's extras.
         */
        public int level;

        public ContactBtnControlInfo(int level) {
            this.level = level;
        }
    }
}
