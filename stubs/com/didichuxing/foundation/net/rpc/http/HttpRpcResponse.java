// Stand-in for the platform RPC SDK's HTTP layer: one HTTP response (status, headers, body).
package com.didichuxing.foundation.net.rpc.http;

import java.util.Collections;
import java.util.Map;

public class HttpRpcResponse {
    private final String url;
    private final int status;
    private final Map<String, String> headers;
    private final String body;

    public HttpRpcResponse(String url, int status, Map<String, String> headers, String body) {
        this.url = url;
        this.status = status;
        this.headers = headers == null ? Collections.<String, String>emptyMap() : headers;
        this.body = body;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public boolean isSuccessful() {
        return status >= 200 && status < 300;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getBody() {
        return body;
    }
}
