package com.didi.sdk.business.core.msg.api.config;

import com.didi.sdk.foundation.net.NetEntity;

/**
 * Takes the messages that arrive as answers of the message SDK's network requests.
 */
public interface NetMessageHandler {

    void handle(int msgType, int statusCode, int requestCode, NetEntity netEntity);
}
