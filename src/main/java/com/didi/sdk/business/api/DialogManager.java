package com.didi.sdk.business.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Shows the business layer's dialogs and its loading spinner over an activity: the one given, or
 * the one last set, or the one in front.
 */
public final class DialogManager {
    public static final DialogManager instance = new DialogManager();

    /**
     * Weak, so a set activity is not kept alive after it is gone; starts empty.
     */
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    /**
     * At most one dialog and one spinner are held; each show replaces the previous one.
     */
    private Dialog dialog;
    private Dialog loading;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        return instance;
    }

    public void setActivity(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /**
     * Order: the given activity, then the one last set, then the one in front.
     */
    private Activity activityOr(Activity activity) {
        if (activity != null) {
            return activity;
        }
        Activity set = activityRef.get();
        return set != null ? set : AppEnvironment.getInstance().getTopActivity();
    }

    private static boolean usable(Activity activity) {
        // A dialog cannot be shown over an activity that is finishing or destroyed.
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Shows a dialog fragment in the given fragment manager; false when there is none or its state
     * is already saved. Priority is taken for the callers' sake; dialogs show in call order.
     */
    public boolean show(FragmentManager fragmentManager, DialogFragment fragment, int priority) {
        // Showing after the state is saved would throw, so it is refused.
        if (fragmentManager == null || fragment == null || fragmentManager.isStateSaved()) {
            return false;
        }
        // The tag is the class name, so two fragments of one class share a tag.
        fragment.show(fragmentManager, fragment.getClass().getName());
        return true;
    }

    /** Shows the dialog; each button tells the listener its id. False when nothing was shown. */
    public boolean show(Activity activity, DialogServiceProvider.DialogInfo info,
                        DialogServiceProvider.OnDialogClickListener listener) {
        // The button's own id goes to the listener as which, not Android's button constants.
        return showInternal(activity, info, (d, button) -> {
            if (listener != null) {
                listener.onClick(d, button.getButtonId(), button);
            }
        });
    }

    public boolean showDialog(Activity activity, DialogServiceProvider.DialogInfo info,
                              DialogServiceProvider.DialogListener listener) {
        return showInternal(activity, info, (d, button) -> {
            if (listener != null) {
                // The form is always null here.
                listener.onAction(button.getButtonId(), button, null);
            }
        });
    }

    private interface ButtonAction {
        void onButton(DialogInterface dialog, DialogServiceProvider.DialogInfo.DialogButtonInfo button);
    }

    private boolean showInternal(Activity activity, DialogServiceProvider.DialogInfo info, ButtonAction action) {
        Activity host = activityOr(activity);
        if (info == null || !usable(host)) {
            return false;
        }
        // The earlier dialog is closed first, so only one shows and the field never loses track of
        // it.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(host)
                .setTitle(info.getTitle())
                .setMessage(info.getMessage())
                .setCancelable(info.isCancelable());
        List<DialogServiceProvider.DialogInfo.DialogButtonInfo> buttons = info.getButtons();
        // At most three buttons: the first is positive, the second negative, the third neutral;
        // later ones are dropped.
        for (int i = 0; i < buttons.size() && i < 3; i++) {
            final DialogServiceProvider.DialogInfo.DialogButtonInfo button = buttons.get(i);
            // Each click carries its own button, captured per pass.
            DialogInterface.OnClickListener click = (d, which) -> action.onButton(d, button);
            if (i == 0) {
                builder.setPositiveButton(button.getText(), click);
            } else if (i == 1) {
                builder.setNegativeButton(button.getText(), click);
            } else {
                builder.setNeutralButton(button.getText(), click);
            }
        }
        dialog = builder.show();
        return true;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so a stale dialog is not kept.
        dialog = null;
    }

    public void showLoading() {
        showLoading(null);
    }

    public void showLoading(Activity activity) {
        Activity host = activityOr(activity);
        if (!usable(host)) {
            return;
        }
        // Any earlier spinner is removed first, so only one shows.
        hideLoading();
        loading = new Dialog(host);
        // Not cancelable: only hideLoading removes it.
        loading.setCancelable(false);
        loading.setContentView(new ProgressBar(host));
        loading.show();
    }

    public void hideLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
        // Cleared even when not showing, so a stale spinner is not kept.
        loading = null;
    }
}
