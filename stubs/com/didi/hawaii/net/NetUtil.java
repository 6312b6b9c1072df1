// Stand-in for the navigation engine SDK's HTTP helper (no registry serves it): plain GET and POST
// over HttpURLConnection.
package com.didi.hawaii.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class NetUtil {
    /** A response: its status code and body. */
    public static final class NetResponse {
        public int statusCode;
        public byte[] bytResponse;
    }

    private NetUtil() {
    }

    public static NetResponse doGet(String url) throws IOException {
        return request(url, "GET", null);
    }

    public static NetResponse doPost(String url, byte[] payload) throws IOException {
        return request(url, "POST", payload);
    }

    private static NetResponse request(String url, String method, byte[] payload) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(15000);
            if (payload != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(payload);
                }
            }
            NetResponse response = new NetResponse();
            response.statusCode = connection.getResponseCode();
            if (response.statusCode < 200 || response.statusCode >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                response.bytResponse = body.toByteArray();
            }
            return response;
        } finally {
            connection.disconnect();
        }
    }
}
