package com.didi.sdk.business.core.carstatus.api.model;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.core.carstatus.api.interfaces.IDiFaceVerifyResultCallback;

/**
 * An intercept to handle, with who hears its dialog buttons and its face-verification result.
 */
public class InterceptParam {
    private final InterceptModel model;
    private final DialogServiceProvider.OnDialogClickListener listener;
    private final IDiFaceVerifyResultCallback callback;

    /**
     * Any of the three may be null. InterceptDialogModel leaves out the callback, InterceptRequest
     * the listener, and CarStatusManager.isIntercept() both.
     */
    public InterceptParam(InterceptModel model, DialogServiceProvider.OnDialogClickListener listener,
                          IDiFaceVerifyResultCallback callback) {
        this.model = model;
        this.listener = listener;
        this.callback = callback;
    }

    public InterceptModel getModel() {
        return model;
    }

    public DialogServiceProvider.OnDialogClickListener getListener() {
        return listener;
    }

    public IDiFaceVerifyResultCallback getCallback() {
        return callback;
    }
}
