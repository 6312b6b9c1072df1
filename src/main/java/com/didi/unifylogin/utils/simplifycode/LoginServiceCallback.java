package com.didi.unifylogin.utils.simplifycode;

import com.didi.unifylogin.base.net.pojo.response.BaseResponse;
import com.didi.unifylogin.base.view.ability.ILoginBaseFragment;
import com.didichuxing.foundation.rpc.RpcService;

import java.io.IOException;

/**
 * Ends the screen's loading, lets handleResponse take the answer, and shows the server's error for
 * an answer it leaves (false) or a failed request.
 */
public abstract class LoginServiceCallback<T extends BaseResponse> implements RpcService.Callback<T> {
    protected final ILoginBaseFragment view;

    public LoginServiceCallback(ILoginBaseFragment view) {
        this.view = view;
    }

    protected abstract boolean handleResponse(T response);

    @Override
    public void onSuccess(T response) {
        // Loading ends first, on every path, whatever handleResponse returns.
        view.hideLoading();
        // A null answer has no error field to read, so a null error is shown.
        if (response == null) {
            view.showError(null);
        } else if (!handleResponse(response)) {
            view.showError(response.error);
        }
    }

    @Override
    public void onFailure(IOException e) {
        view.hideLoading();
        // A null exception also shows a null error.
        view.showError(e == null ? null : e.getMessage());
    }
}
