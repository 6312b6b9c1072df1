// Stand-in for the speech SDK's recognition server client (a speech server that can't be had): it
// takes the PCM that would be streamed to the server and counts the bytes received.
package com.xiaoju.didispeech.client;

import android.content.Context;

import java.util.concurrent.atomic.AtomicLong;

public final class DriverSpeechServer {
    private static volatile DriverSpeechServer instance;

    private final AtomicLong receivedBytes = new AtomicLong();

    private DriverSpeechServer() {
    }

    public static DriverSpeechServer getInstance(Context context) {
        if (instance == null) {
            synchronized (DriverSpeechServer.class) {
                if (instance == null) {
                    instance = new DriverSpeechServer();
                }
            }
        }
        return instance;
    }

    public void sendPcmData(byte[] data, int length) {
        receivedBytes.addAndGet(Math.min(length, data.length));
    }

    public long getReceivedBytes() {
        return receivedBytes.get();
    }
}
