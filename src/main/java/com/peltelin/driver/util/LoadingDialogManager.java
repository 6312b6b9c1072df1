/*
 * Keeps at most one loading dialog behind a lazily created singleton. Each show call first tears
 * down any current dialog and its pending timeout. It then builds a new dialog on the given
 * context, shows it with or without a message, and can schedule dismissDialog after a delay. The
 * dialog, handler and runnable are shared state across all callers.
 */
package com.peltelin.driver.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class LoadingDialogManager {

    private static LoadingDialogManager instance;

    private com.peltelin.driver.other.upgrade.LoadingDialog dialog;

    private static final int DEFAULT_TIMEOUT_SECONDS = 25;

    private static final int SHORT_TIMEOUT_SECONDS = 20;


    /**
     * Created with the singleton, so delayed dismissals run on the looper of the thread that first
     * called getInstance.
     */
    protected final Handler handler = new Handler(Looper.myLooper());

    private Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            dismissDialog();
        }
    };

    private LoadingDialogManager() {
    }

    public static synchronized LoadingDialogManager getInstance() {
        if (instance == null) {
            instance = new LoadingDialogManager();
        }
        return instance;
    }

    public void showDialog(Context context, boolean cancel, int resId) {
        // A resId of zero or less gives a null message, so the dialog shows without text. These
        // short overloads never arm the timeout.
        showDialog(context, cancel, resId > 0 ? context.getResources().getString(resId) : null, false, DEFAULT_TIMEOUT_SECONDS);
    }

    public void showDialog(Context context, boolean cancel, String msg) {
        showDialog(context, cancel, msg, false, DEFAULT_TIMEOUT_SECONDS);
    }

    public void showDialog(Context context, boolean cancel, int resId, boolean autoDismiss, int timeoutSeconds) {
        showDialog(context, cancel, resId > 0 ? context.getResources().getString(resId) : null, autoDismiss, timeoutSeconds);
    }

    public void showDialog(Context context, boolean cancel, String msg, boolean autoDismiss, int timeoutSeconds) {
        dismissDialog();

        // dismissDialog has just set dialog to null, so this always builds a fresh dialog on the
        // context passed in.
        if (dialog == null) {
            dialog = new com.peltelin.driver.other.upgrade.LoadingDialog(context);
        }
        if (!com.didi.sdk.tools.utils.TextUtil.isEmpty((CharSequence) msg)) {
            dialog.show(cancel, msg);
        } else {
            dialog.show(cancel);
        }
        if (autoDismiss) {
            // The delay is in milliseconds, so a timeoutSeconds of 20 schedules dismissal 20000 ms
            // later; dismissDialog cancels it.
            handler.postDelayed(dismissRunnable, timeoutSeconds * 1000);
        }
    }

    public void showPersistentDialog(Context context, boolean cancel, int resId, boolean autoDismiss, int timeoutSeconds) {
        showPersistentDialog(context, cancel, resId > 0 ? context.getResources().getString(resId) : null, autoDismiss, timeoutSeconds);
    }

    public void showPersistentDialog(Context context, boolean cancel, String msg, boolean autoDismiss, int timeoutSeconds) {
        dismissDialog();

        if (dialog == null) {
            dialog = new com.peltelin.driver.other.upgrade.LoadingDialog(context);
        }
        if (!com.didi.sdk.tools.utils.TextUtil.isEmpty((CharSequence) msg)) {
            dialog.showPersistent(cancel, msg);
        } else {
            // Unlike showDialog, a missing message is passed on as an empty string instead of
            // using a no-text overload.
            dialog.showPersistent(cancel, "");
        }
        if (autoDismiss) {
            handler.postDelayed(dismissRunnable, timeoutSeconds * 1000);
        }
    }


    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
        // Clears any pending timeout even when no dialog exists, so an old runnable cannot close a
        // later dialog.
        handler.removeCallbacks(dismissRunnable);
    }

}
