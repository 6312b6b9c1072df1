package com.didi.sdk.business.api;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a web page in the device's browser. Read as {@code BrowserLauncher.instance} and
 * {@code getInstance()}.
 */
public final class BrowserLauncher {
    public static final BrowserLauncher instance = new BrowserLauncher();

    private BrowserLauncher() {
    }

    public static BrowserLauncher getInstance() {
        return instance;
    }

    public void open(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
