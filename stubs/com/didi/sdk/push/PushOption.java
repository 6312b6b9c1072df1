// Stand-in for the push channel SDK's connection options (no registry serves it): the push server's
// address and the client's token.
package com.didi.sdk.push;

public final class PushOption {
    private final String host;
    private final int port;
    private final String token;

    public PushOption(String host, int port, String token) {
        this.host = host;
        this.port = port;
        this.token = token == null ? "" : token;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getToken() {
        return token;
    }
}
