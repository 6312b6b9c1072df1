package com.didichuxing.afanty.feedback.params;

/**
 * A feedback request: its own params and the nested [InfoParams] under "info".
 */
public class RequestParams extends ParamMap {

    public void setInfo(InfoParams info) {
        // Replaces any earlier "info"; the map itself is stored.
        put("info", info);
    }
}
