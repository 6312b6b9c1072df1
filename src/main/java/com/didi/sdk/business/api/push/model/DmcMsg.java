package com.didi.sdk.business.api.push.model;

/**
 * A DMC push: its message type and its data.
 */
public class DmcMsg<T> {
    protected int msgType;
    /**
     * Protected and non-final so that DmcMessage can fill it after super(). It stays null when the
     * push had no data.
     */
    protected T data;

    public DmcMsg(int msgType, T data) {
        this.msgType = msgType;
        this.data = data;
    }

    public int getMsgType() {
        return msgType;
    }

    public T getData() {
        return data;
    }
}
