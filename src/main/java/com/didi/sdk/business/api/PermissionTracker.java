package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Tracks the driver's answer to a permission request: the checker's type, the permission's scene
 * and the permissions asked.
 */
public final class PermissionTracker {
    private static final PermissionTracker INSTANCE = new PermissionTracker();
    private static final String EVENT_GRANTED = "permission_granted";
    private static final String EVENT_DENIED = "permission_denied";

    private PermissionTracker() {
    }

    public static PermissionTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Grant and denial carry the same attributes; only the event name tells them apart.
     */
    public void reportGranted(int type, PermissionServiceProvider.Permission permission) {
        track(EVENT_GRANTED, type, permission);
    }

    public void reportDenied(int type, PermissionServiceProvider.Permission permission) {
        track(EVENT_DENIED, type, permission);
    }

    /**
     * Neither permission nor its getString() may be null, since TextUtils.join throws on a null
     * array. For example, two names "a" and "b" are sent as "a,b".
     */
    private void track(String event, int type, PermissionServiceProvider.Permission permission) {
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("type", type);
        attrs.put("scene", permission.getScene());
        attrs.put("permission", TextUtils.join(",", permission.getString()));
        Tracker.getInstance().trackEvent(event, attrs);
    }
}
