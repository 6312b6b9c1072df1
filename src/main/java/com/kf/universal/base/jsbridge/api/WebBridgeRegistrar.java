/*
 * Callback contract that is handed a WebBridge instance to register against.
 */
package com.kf.universal.base.jsbridge.api;

/**
 * @Description 用于注册webbridge
 */
public interface WebBridgeRegistrar {

    void register(com.kf.universal.base.web.WebBridge bridge);

}
