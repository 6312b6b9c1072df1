package com.didi.sdk.foundation.net;

/**
 * The body of a network answer as it came from the server.
 */
public class NetEntity {
    private final String body;

    public NetEntity(String body) {
        // Kept as raw text; nothing is parsed here.
        this.body = body;
    }

    public String getBody() {
        return body;
    }
}
