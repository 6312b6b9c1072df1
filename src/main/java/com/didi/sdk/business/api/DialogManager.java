package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * Shows the app's dialogs: a waiting spinner over the page on top, and message dialogs.
 */
public final class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    private Dialog loading;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /** Shows the spinner over the page on top; nothing when no page is open. */
    public synchronized void showLoading() {
        hideLoading();
        Activity top = AppEnvironment.getInstance().getTopActivity();
        if (top == null) {
            return;
        }
        loading = new Dialog(top);
        loading.setCancelable(false);
        loading.setContentView(new ProgressBar(top));
        loading.show();
    }

    public synchronized void hideLoading() {
        if (loading != null) {
            loading.dismiss();
            loading = null;
        }
    }

    /** Shows the dialog; its button tells the listener, and closes the dialog when it says so. */
    public Dialog showDialog(Activity activity, DialogServiceProvider.DialogInfo info,
                             DialogServiceProvider.DialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setCancelable(info.isCancelable());
        final DialogServiceProvider.DialogInfo.DialogButtonInfo button = info.getPositiveButton();
        if (button != null) {
            builder.setPositiveButton(button.getText(), null);
        }
        final AlertDialog dialog = builder.create();
        dialog.show();
        if (button != null) {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
                if (button.isDismiss()) {
                    dialog.dismiss();
                }
                if (listener != null) {
                    listener.onAction(button.getButtonId(), button, null);
                }
            });
        }
        return dialog;
    }
}
