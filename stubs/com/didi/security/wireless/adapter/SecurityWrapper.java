// Stand-in for the device-security SDK. No risk server is reachable: events are kept in a bounded
// in-memory queue (the newest 100), touches are counted, and a token is the SHA-256 of the
// current key, the user id and the address asked about.
package com.didi.security.wireless.adapter;

import android.content.Context;
import android.view.MotionEvent;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public final class SecurityWrapper {
    public enum uMode { COM, UNCOM }

    private static final int MAX_EVENTS = 100;
    private static final Deque<String> EVENTS = new ArrayDeque<>();
    private static volatile SecurityInfoProvider infoProvider;
    private static volatile uMode mode;
    private static volatile String key = "";
    private static volatile int touches;

    private SecurityWrapper() {
    }

    public static void init(Context context, uMode m) {
        mode = m;
    }

    public static void setInfoProvider(Context context, SecurityInfoProvider provider) {
        infoProvider = provider;
        if (provider != null) {
            provider.onInit(mode == null ? -1 : 0);
        }
    }

    public static void reportEvent(String event, String data) {
        synchronized (EVENTS) {
            if (EVENTS.size() >= MAX_EVENTS) {
                EVENTS.removeFirst();
            }
            EVENTS.addLast(event + ":" + data);
        }
    }

    /** The reported events, oldest first, as "event:data". */
    public static List<String> recentEvents() {
        synchronized (EVENTS) {
            return new ArrayList<>(EVENTS);
        }
    }

    public static void refresh() {
        touches = 0;
    }

    public static void updateKey(String newKey) {
        key = newKey == null ? "" : newKey;
    }

    public static void onTouch(MotionEvent event) {
        if (event != null) {
            touches++;
        }
    }

    public static String getToken(String url) {
        SecurityInfoProvider provider = infoProvider;
        String uid = provider == null ? "" : String.valueOf(provider.getUid());
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((key + "|" + uid + "|" + url).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
