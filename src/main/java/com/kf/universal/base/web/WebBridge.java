package com.kf.universal.base.web;

/**
 * The pay pages' WebView bridge that a WebBridgeRegistrar registers its handlers on.
 */
public interface WebBridge {
}
