package com.didi.sdk.business.core.smartcall.api;

import android.app.Activity;
import android.app.Dialog;

import com.didi.sdk.business.api.AppEnvironment;
import com.didi.sdk.business.core.smartcall.CallStatus;
import com.didi.sdk.business.core.smartcall.api.config.CallView;
import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;
import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity;

/**
 * Runs one smart call at a time: it makes the call's view through the app's hook and shows it in a
 * dialog over the page in front until the dialog is closed, which finishes the call.
 */
public final class SecurityCallApi {
    private static final SecurityCallApi INSTANCE = new SecurityCallApi();

    /**
     * Volatile so a change on one thread is seen on others. True while a call runs.
     */
    private volatile boolean processing;

    public static SecurityCallApi getInstance() {
        return INSTANCE;
    }

    public boolean isProcessing() {
        return processing;
    }

    /**
     * Nothing in this class sets it true; process() and finish() only clear it.
     */
    public void setProcessing(boolean processing) {
        this.processing = processing;
    }

    /**
     * Starts the call: the app's hook makes its view, shown over the page in front, and the call's
     * status is uploaded; closing the view uploads the final status, opens the call's
     * notifications and finishes the call. Without a hook or a page the call is dropped.
     */
    public void process(SecurityCallEntity entity) {
        SmartCallConfig config = SmartCallServiceProvider.getInstance().getConfig();
        Activity page = AppEnvironment.getInstance().getTopActivity();
        // Clearing the flag lets the next push start a call, since this one is never shown.
        if (config == null || config.getMCreateSmartCallView() == null || page == null) {
            processing = false;
            return;
        }
        CallView callView = config.getMCreateSmartCallView().createCallView(entity);
        // The dialog belongs to the page in front and goes with it.
        Dialog dialog = new Dialog(page);
        dialog.setContentView(callView.getView());
        // Runs on every close: the FINISHED upload, then notifications, then finish.
        dialog.setOnDismissListener(d -> {
            upload(config, entity, CallStatus.Status.FINISHED);
            if (config.getMOpenNotification() != null) {
                config.getMOpenNotification().openNotification();
            }
            finish();
        });
        dialog.show();
        // CALLING is uploaded only after the dialog is shown.
        upload(config, entity, CallStatus.Status.CALLING);
    }

    private static void upload(SmartCallConfig config, SecurityCallEntity entity, CallStatus.Status status) {
        // Without an upload hook no status is sent; the call still runs.
        if (config.getMUploadCallStatus() != null) {
            config.getMUploadCallStatus().uploadCallStatus(entity.getPhoneId(), entity.getPhoneType(),
                    status.getCode(), entity.getOid());
        }
    }

    /** Ends the call in progress, so that the next push can start one. */
    public void finish() {
        processing = false;
    }
}
