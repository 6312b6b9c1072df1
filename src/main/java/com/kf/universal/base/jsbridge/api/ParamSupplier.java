/*
 * Contract for supplying default string key-value parameters to a web view.
 */
package com.kf.universal.base.jsbridge.api;

import java.util.HashMap;

public interface ParamSupplier {

    //为webview提供一些默认参数
    public HashMap<String, String> getParams();
}
