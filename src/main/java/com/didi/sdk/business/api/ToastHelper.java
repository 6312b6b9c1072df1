package com.didi.sdk.business.api;


import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.didi.sdk.business.api.model.toast.ToastConfig;

/**
 * The app's toasts, in the style it was set up with.
 */
public final class ToastHelper {
    private static final ToastHelper INSTANCE = new ToastHelper();

    private volatile ToastConfig config;

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void init(ToastConfig config) {
        this.config = config;
    }

    public ToastConfig getConfig() {
        return config;
    }

    /** Shows the text as a short toast on the main thread; an empty text shows nothing. */
    public void showToast(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        // Before init, the context comes from AppContextProvider.
        Context context = config != null ? config.getApp() : AppContextProvider.getInstance().getContext();
        // Posted to the main thread, so any thread may call this; the toast shows after the caller
        // returns.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }

    /** Shows the string resource as a short toast. */
    public void show(int resId) {
        Context context = config != null ? config.getApp() : AppContextProvider.getInstance().getContext();
        // The string is read on the calling thread; an empty string shows nothing.
        showToast(context.getString(resId));
    }
}
