package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a web address in the browser; an empty address is ignored.
 */
public final class BrowserLauncher {
    public static final BrowserLauncher instance = new BrowserLauncher();

    private BrowserLauncher() {
    }

    public static BrowserLauncher getInstance() {
        return instance;
    }

    public void open(Context context, String url) {
        // A null context or empty address does nothing.
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof Activity)) {
            // A non-activity context needs a new task to start an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ApiLogger.getInstance().error("BrowserLauncher", "no browser for " + url, e);
        }
    }

    public void openUrl(Context context, String url) {
        // Same as open.
        open(context, url);
    }
}
