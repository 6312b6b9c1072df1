package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens an applet (mini program) by its link, handed to whichever app handles the link's scheme;
 * an empty link is ignored.
 */
public final class AppletNavigator {
    public static final AppletNavigator instance = new AppletNavigator();

    private AppletNavigator() {
    }

    public static AppletNavigator getInstance() {
        return instance;
    }

    public void navigate(String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Activity top = ActivityStackManager.getInstance().getTopActivity();
        // The front activity is preferred so the applet opens in its task; otherwise the
        // application context is used.
        Context context = top != null ? top : AppContextProvider.getInstance().getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (top == null) {
            // Starting an activity from a non-activity context needs a new task, or Android
            // refuses it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (RuntimeException e) {
            ApiLogger.getInstance().error("AppletNavigator", "no app for " + link, e);
        }
    }

    public void openApplet(String link) {
        // Same as navigate.
        navigate(link);
    }
}
