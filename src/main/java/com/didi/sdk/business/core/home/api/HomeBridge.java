package com.didi.sdk.business.core.home.api;

import org.json.JSONObject;

/**
 * The home page's calls from its web content.
 */
public interface HomeBridge {

    /** Answers one bridge call by method name. */
    interface Handler {
        /**
         * method picks the action; params carry the call's JSON arguments.
         */
        void handle(String method, JSONObject params, JsBridge.Callback callback);
    }
}
